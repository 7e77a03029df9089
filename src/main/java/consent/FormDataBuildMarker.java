package consent;

/**
 * Only selects ConsentFormData's builder constructor; always passed as null.
 */
final class FormDataBuildMarker {
    private FormDataBuildMarker() {
    }
}

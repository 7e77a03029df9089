package consent;

/**
 * Only selects ConsentConfig's builder constructor; always passed as null.
 */
final class ConfigBuildMarker {
    private ConfigBuildMarker() {
    }
}

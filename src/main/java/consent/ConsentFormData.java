/*
 * Holds consent form details taken from a DetailsBuilder: whether ads are personalized, the
 * privacy and form URLs, and the ConsentConfig. The constructor is package-private, so instances
 * come from DetailsBuilder.build, which passes itself in while the constructor reads each value
 * through the builder's static accessors. All fields are final, so a built object does not change
 * afterwards.
 */
package consent;

public class ConsentFormData {
    private final boolean personalizedAds;
    private final String privacyUrl;
    private final ConsentConfig config;
    private final String formUrl;


    ConsentFormData(DetailsBuilder detailsBuilder, FormDataBuildMarker marker) {
        this.personalizedAds = DetailsBuilder.getPersonalizedAds(detailsBuilder);
        this.privacyUrl = DetailsBuilder.getPrivacyUrl(detailsBuilder);
        this.config = DetailsBuilder.getConfig(detailsBuilder);
        this.formUrl = DetailsBuilder.getFormUrl(detailsBuilder);
    }

    public ConsentConfig getConfig() {
        return this.config;
    }
    public String getFormUrl() {
        return this.formUrl;
    }

    public boolean getPersonalizedAds() {
        return this.personalizedAds;
    }

    public final String getPrivacyUrl() {
        return this.privacyUrl;
    }

    public static final class DetailsBuilder {
        /**
         * Builder fields start at Java defaults, false and null, and build copies whatever they
         * hold at the time of the call.
         */
        private boolean personalizedAds;
        private String privacyUrl;
        private ConsentConfig config;
        private String formUrl;


        static ConsentConfig getConfig(DetailsBuilder detailsBuilder) {
            return detailsBuilder.config;
        }

        static String getPrivacyUrl(DetailsBuilder detailsBuilder) {
            return detailsBuilder.privacyUrl;
        }


        static String getFormUrl(DetailsBuilder detailsBuilder) {
            return detailsBuilder.formUrl;
        }

        static boolean getPersonalizedAds(DetailsBuilder detailsBuilder) {
            return detailsBuilder.personalizedAds;
        }

        /**
         * Each call makes a new snapshot; later builder changes do not reach objects already
         * built.
         */
        public ConsentFormData build() {
            return new ConsentFormData(this, null);
        }
    }
}

package com.dorlalio.stores.googlePlace.model;

import java.util.List;

/**
 * One autocomplete prediction. Offsets and lengths count characters, and GooglePlaceAdapter reads
 * only structured_formatting.
 */
public class PredictionsBean {

    /**
     * description : Macondo, Tecámac, Mexico
     * id : 828266a8391cedf60f31f041a535b930e8d72f08
     * matched_substrings : [{"length":6,"offset":0}]
     * place_id : ChIJv3kCGjP-0oURlZbyDm1fT8w
     * reference : CjQlAAAA-
     * HauttsLS6KOROq8 - IbN5YifXMEgsMNTbrRrT -
     * LBPW1NZc0pdmFJ8DdRyVzPsf
     * WPGer0LrQEMTcee849G2Mkhn521ydisPNnoHA7gmjWAE0CtI4Bm9GhIQqykPdLN3ewWg9GHPbq84 - X80E
     * structured_formatting : {"main_text":"Macondo","main_text_matched_substrings":[{"length":6,"offset":0}],"secondary_text":"Tecámac, Mexico"}
     * terms : [{"offset":0,"value":"Macondo"},{"offset":9,"value":"Tecámac"},{"offset":19,"value":"Mexico"}]
     * types : ["locality","political","geocode"]
     */

    public String description;
    public String id;
    public String place_id;
    public String reference;
    public StructuredFormattingBean structured_formatting;
    /**
     * These offsets index into description, not into main_text.
     */
    public List<MatchedSubstringsBean> matched_substrings;
    public List<TermsBean> terms;
    public List<String> types;

    public static class StructuredFormattingBean {
        /**
         * main_text : Macondo
         * main_text_matched_substrings : [{"length":6,"offset":0}]
         * secondary_text : Tecámac, Mexico
         */

        public String main_text;
        /**
         * May be null or empty, in which case nothing is highlighted. Each entry marks main_text
         * from offset for length characters.
         */
        public List<MainTextMatchedSubstringsBean> main_text_matched_substrings;
        public String secondary_text;

        public static class MainTextMatchedSubstringsBean {
            /**
             * length : 6
             * offset : 0
             */

            public int length;
            public int offset;
        }

    }

    public static class MatchedSubstringsBean {
        /**
         * length : 6
         * offset : 0
         */

        public int length;
        public int offset;

    }

    /**
     * offset locates value within description. For example, "Tecámac" starts at 9, right after
     * "Macondo, ".
     */
    public static class TermsBean {
        /**
         * offset : 0
         * value : Macondo
         */

        public int offset;
        public String value;

    }
}

package com.vivo.unionsdk.utils;

/** Stand-in for a vivo union SDK helper: the device's advertising ids. */
public class MiitHelper {
    public static class b {
        private final String aaid;
        private final String oaid;
        private final String vaid;

        public b(String aaid, String oaid, String vaid) {
            this.aaid = aaid;
            this.oaid = oaid;
            this.vaid = vaid;
        }

        public String 式() {
            return aaid;
        }

        public String 驶() {
            return oaid;
        }

        public String 始() {
            return vaid;
        }
    }
}

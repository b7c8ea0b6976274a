package com.huawei.hms.networkkit.embedded;

public final class R {
    private R() {

    }

    public static final class array {
        public static final int huawei_module_network_services = 2130903044;

        private array() {

        }
    }

    public static final class string {
        public static final int networkkit_httpdns_domain;
        public static final int spec_ip_0;
        public static final int spec_ip_1;
        public static final int spec_ip_2;

        private string() {

        }
        static {
            networkkit_httpdns_domain = 2132083943;
            spec_ip_0 = 2132084387;
            spec_ip_1 = 2132084388;
            spec_ip_2 = 2132084389;
        }
    }
}

// Stand-in for Google Play Billing (not served here): a product to query, by id and type.
package com.android.billingclient.api;

public final class QueryProductDetailsParams {
    public static final class Product {
        public final String a;
        public final String b;

        Product(String productId, String productType) {
            this.a = productId;
            this.b = productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getProductId() {
            return a;
        }

        public String getProductType() {
            return b;
        }

        public static final class Builder {
            public String a;
            public String b;

            public Builder setProductId(String productId) {
                this.a = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.b = productType;
                return this;
            }

            public Product build() {
                return a();
            }

            public Product a() {
                return new Product(a, b);
            }
        }
    }
}

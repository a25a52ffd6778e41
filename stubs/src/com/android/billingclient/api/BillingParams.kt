// Stand-in for Play Billing's request parameters: QueryProductDetailsParams, QueryPurchasesParams,
// PendingPurchasesParams and BillingFlowParams, with their builders.
package com.android.billingclient.api

class QueryProductDetailsParams private constructor(internal val products: List<Product>) {
    class Product private constructor(internal val productId: String, internal val productType: String) {
        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""

            fun setProductId(productId: String) = apply { this.productId = productId }

            fun setProductType(productType: String) = apply { this.productType = productType }

            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var products = emptyList<Product>()

        fun setProductList(products: List<Product>) = apply { this.products = products }

        /**
         * This stub builds with an empty product list too, where the real builder rejects one.
         */
        fun build() = QueryProductDetailsParams(products)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(internal val productType: String) {
    class Builder internal constructor() {
        private var productType = ""

        fun setProductType(productType: String) = apply { this.productType = productType }

        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class PendingPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun enableOneTimeProducts() = this

        /**
         * This stub builds whether or not enableOneTimeProducts was called, where the real builder
         * requires that call.
         */
        fun build() = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(internal val productDetailsParamsList: List<ProductDetailsParams>, internal val obfuscatedAccountId: String?) {
    class ProductDetailsParams private constructor(internal val productDetails: ProductDetails, internal val offerToken: String?) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null

            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }

            fun setOfferToken(offerToken: String) = apply { this.offerToken = offerToken }

            /**
             * Only productDetails is checked here; the real builder also requires an offer token
             * for a subscription product.
             */
            fun build() = ProductDetailsParams(requireNotNull(productDetails) { "ProductDetails is required" }, offerToken)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list = emptyList<ProductDetailsParams>()
        private var accountId: String? = null

        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }

        fun setObfuscatedAccountId(accountId: String?) = apply { this.accountId = accountId }

        fun build() = BillingFlowParams(list, accountId)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/* Part of the stand-in shop server: (endpoints to come). */
package shopserver;

final class MerchantApi {
    private MerchantApi() {
    }

    static void register(ShopServer s) {
    }
}

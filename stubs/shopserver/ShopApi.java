/* Part of the stand-in shop server: (endpoints to come). */
package shopserver;

final class ShopApi {
    private ShopApi() {
    }

    static void register(ShopServer s) {
    }
}

/* Part of the stand-in shop server: (endpoints to come). */
package shopserver;

final class AccountApi {
    private AccountApi() {
    }

    static void register(ShopServer s) {
    }
}

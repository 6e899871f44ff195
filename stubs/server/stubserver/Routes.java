// Stand-in (replacement) for the app's own server: the one list of endpoint groups.
package stubserver;

final class Routes {
    static void registerAll(Server server) {
        StartRoutes.register(server);
        LoginRoutes.register(server);
        MineRoutes.register(server);
        OwnerRoutes.register(server);
        WalletRoutes.register(server);
        CouponRoutes.register(server);
        IntegralRoutes.register(server);
        MarketRoutes.register(server);
        OrderRoutes.register(server);
        AddressRoutes.register(server);
        ProfileRoutes.register(server);
        ArticleRoutes.register(server);
        HomeRoutes.register(server);
        NewsDetailRoutes.register(server);
        PublishRoutes.register(server);
    }
}

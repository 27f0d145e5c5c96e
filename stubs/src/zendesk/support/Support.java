// Stand-in for zendesk.support.Support (Zendesk Support SDK, not served here): Support.INSTANCE
// gives the API providers.
package zendesk.support;

public enum Support {
    INSTANCE;

    private final RequestProvider requestProvider = new RequestProvider();
    private final ProviderStore providers = () -> requestProvider;

    public ProviderStore provider() {
        return providers;
    }
}

// Stand-in for zendesk.support.ProviderStore (Zendesk Support SDK, not served here).
package zendesk.support;

public interface ProviderStore {

    RequestProvider requestProvider();
}

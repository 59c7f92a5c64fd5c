/*
 * Tests the shared request and parsing code directly. Each test serves an answer and fetches it
 * through HttpClient.request, using a url built from ApiConfig. It then checks what
 * ActionResponse, StatusInfo or ActionGroup make of the answer. Caching, request errors and
 * ApiClient's link and image helpers are covered too.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;

/** The shared core: requests to the content server and the parsing of its answers. */
public class CoreTest extends ServerTest {

	private String url(String path) {
		// For example, url("/a.json") gives the server base, then "/a.json?x=1", then the common
		// parameters.
		return ApiConfig.getServerUrl(context, "") + path + "?x=1" + ApiConfig.getCommonParams(context);
	}

	@Test
	public void actionAnswerIsParsed() throws Exception {
		serve("/action/Do.json", "{\"StatusInfo\":{\"Success\":true,\"Message\":\"done\"},"
				+ "\"ActionItems\":[{\"ZID\":3,\"ActionID\":7,\"Title\":\"Open\",\"ActionType\":10}]}");
		// The whole answer is parsed, and the actions come from its ActionItems array.
		ActionResponse response = new ActionResponse(HttpClient.request(context, url("/action/Do.json"), 0, true, false));
		assertTrue(response.success);
		assertEquals("done", response.message);
		ActionItem item = (ActionItem) response.actions.get(0);
		assertEquals(7, item.actionId);
		assertEquals("Open", item.title);
		assertTrue("an item is enabled unless it says otherwise", item.enabled);
	}

	@Test
	public void statusObjectAloneAndFailedStatus() throws Exception {
		serve("/a.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"no\"}}");
		// Parsing only the StatusInfo object still works and gives an empty action list.
		ActionResponse response = new ActionResponse(
				HttpClient.request(context, url("/a.json"), 0, true, false).getObject("StatusInfo"));
		assertFalse(response.success);
		assertEquals("no", response.message);
		assertTrue(response.actions.isEmpty());
	}

	@Test
	public void missingStatusReadsAsFailed() throws Exception {
		serve("/b.json", "{}");
		JsonNode answer = HttpClient.request(context, url("/b.json"), 0, true, false);
		// Without a StatusInfo object, both parsers report failure rather than success.
		assertFalse(new StatusInfo(answer.getObject("StatusInfo")).success);
		assertFalse(new ActionGroup(answer).status.success);
	}

	@Test
	public void missingPageAndNetworkErrorThrow() throws Exception {
		try {
			// A missing page throws IOException rather than returning an empty node.
			HttpClient.request(context, url("/none.json"), 0, true, false);
			fail("a missing page gives no answer");
		} catch (IOException expected) {
		}
		String address = url("/none.json");
		// The address is built while the server still runs; the second request then meets a
		// stopped server.
		server.stop();
		try {
			HttpClient.request(context, address, 0, true, false);
			fail("a server that is down gives no answer");
		} catch (IOException expected) {
		}
	}

	@Test
	public void cachedAnswerIsGivenAgainOnlyWithCacheTime() throws Exception {
		serve("/c.json", "{\"StatusInfo\":{\"Success\":true}}");
		String address = url("/c.json");
		// With a cache time of 60 the first answer is stored, so the change served afterwards is
		// not seen by the cached request.
		HttpClient.request(context, address, 60, true, false);
		HttpClient.request(context, address, 0, true, false);
		serve("/c.json", "{\"StatusInfo\":{\"Success\":false}}");
		assertTrue(StatusInfo.of(HttpClient.request(context, address, 60, true, false)).success);
		// With the fourth argument false, the request reaches the server and gets the new failing
		// answer.
		assertFalse(StatusInfo.of(HttpClient.request(context, address, 60, false, false)).success);
	}

	@Test
	public void linksAndImageAddresses() {
		// An actiongroup link resolves inside the app to its id, while an http link passes
		// through.
		UrlActionResult group = ApiClient.resolveUrl(context, "actiongroup:12");
		assertEquals(ActionType.ACTIONGROUP, group.type);
		assertEquals("12", group.value);
		assertFalse(group.passThrough);
		assertTrue(ApiClient.resolveUrl(context, "http://example.org/").passThrough);
		// A relative path gets the server base plus w and h; an absolute address stays as it is
		// when both sizes are 0.
		assertEquals(server.url() + "/img/a.png?w=10&h=20", ApiClient.getImageUrl(context, "img/a.png", 10, 20));
		assertEquals("http://h/a.png", ApiClient.getImageUrl(context, "http://h/a.png", 0, 0));
	}
}

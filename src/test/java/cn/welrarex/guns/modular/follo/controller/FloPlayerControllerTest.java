/*
 * End-to-end tests of the player HTTP endpoints against the running application and its database.
 * Each test posts form data, then reads rows back through the list and detail endpoints. A name
 * built from nanoTime tags the rows each test adds, so filters match only that test's rows even
 * when older rows remain in the table.
 */
package cn.welrarex.guns.modular.follo.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 玩家接口测试：通过运行中的应用访问MariaDB
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class FloPlayerControllerTest {

    @Autowired
    private TestRestTemplate rest;

    /**
     * JUnit makes a new instance for each test, so every test gets its own prefix.
     */
    private final String name = "p" + System.nanoTime();

    /**
     * Takes alternating key and value arguments, e.g. post(url, "id", "5") sends id=5; the count
     * must be even.
     */
    private Map post(String url, String... pairs) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        return rest.postForObject(url, form, Map.class);
    }

    private Map list(String query) {
        return rest.getForObject("/floPlayer/list?" + query, Map.class);
    }

    private Map addAndFind(String nickname) {
        post("/floPlayer/addItem", "playerAddress", "0xa" + name, "playerEmail", name + "@follo.io", "playerNickname", nickname);
        // Takes the first list row for the nickname, which relies on the nickname being unique to
        // this test.
        return (Map) ((List) list("playerNickname=" + nickname).get("data")).get(0);
    }

    @Test
    void addStoresPlayer() {
        Map player = addAndFind(name);
        assertEquals("0xa" + name, player.get("playerAddress"));
        assertEquals(name + "@follo.io", player.get("playerEmail"));
    }

    @Test
    void addWithoutEmailIsRefused() {
        // No playerEmail is sent, so the add is refused with the message below, and listing the
        // nickname then finds no row.
        Map reply = post("/floPlayer/addItem", "playerAddress", "0xa", "playerNickname", name);
        assertEquals("邮箱不能为空", reply.get("message"));
        assertEquals(0, list("playerNickname=" + name).get("count"));
    }

    @Test
    void listFiltersAndPages() {
        addAndFind(name + "1");
        addAndFind(name + "2");
        addAndFind(name + "3");
        // All three rows share the address 0xa+name; with limit 2, page 2 holds only the third
        // row, so count is 3 and data has 1 entry.
        Map page = list("playerAddress=0xa" + name + "&page=2&limit=2");
        assertEquals(0, page.get("code"));
        assertEquals(3, page.get("count"));
        assertEquals(1, ((List) page.get("data")).size());
        // The email filter also matches all three rows, while nickname name+2 matches one.
        assertEquals(3, list("playerEmail=" + name + "@follo.io").get("count"));
        assertEquals(1, list("playerNickname=" + name + "2").get("count"));
    }

    @Test
    void detailEditAndDelete() {
        Object id = addAndFind(name).get("id");
        assertEquals(name, ((Map) rest.getForObject("/floPlayer/detail?id=" + id, Map.class).get("data")).get("playerNickname"));
        // editItem sends only the id and a new nickname; the success flag and a single match on
        // the new nickname show the row changed in place.
        assertTrue((Boolean) post("/floPlayer/editItem", "id", id.toString(), "playerNickname", name + "x").get("success"));
        assertEquals(1, list("playerNickname=" + name + "x").get("count"));
        post("/floPlayer/delete", "id", id.toString());
        // After delete, detail answers with data null rather than an error.
        assertEquals(null, rest.getForObject("/floPlayer/detail?id=" + id, Map.class).get("data"));
    }
}

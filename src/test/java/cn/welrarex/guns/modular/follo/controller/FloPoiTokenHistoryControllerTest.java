/*
 * Tests the history endpoints over HTTP, but reads ids and stored rows directly through
 * FloPoiTokenHistoryService. The tokenId carries a nanoTime suffix so lookups by token_id find
 * only this test's rows.
 */
package cn.welrarex.guns.modular.follo.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cn.welrarex.guns.modular.follo.entity.FloPoiTokenHistory;
import cn.welrarex.guns.modular.follo.service.FloPoiTokenHistoryService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 历史交易记录接口测试：通过运行中的应用访问MariaDB
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class FloPoiTokenHistoryControllerTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private FloPoiTokenHistoryService floPoiTokenHistoryService;

    private final String tokenId = "t" + System.nanoTime();

    private Map post(String url, String... pairs) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        return rest.postForObject(url, form, Map.class);
    }

    private Map detail(Long id) {
        return (Map) rest.getForObject("/floPoiTokenHistory/detail?id=" + id, Map.class).get("data");
    }

    private Long add() {
        post("/floPoiTokenHistory/addItem", "tokenId", tokenId, "holderAddress", "0xb", "tokenPrice", "1000000000000000000000");
        // one() expects a single match, so add is called at most once per test for this tokenId.
        return floPoiTokenHistoryService.query().eq("token_id", tokenId).one().getId();
    }

    @Test
    void addAndDetail() {
        Map history = detail(add());
        assertEquals("0xb", history.get("holderAddress"));
        // The price is compared as text, so the large integer must survive BigDecimal and JSON
        // exactly.
        assertEquals("1000000000000000000000", history.get("tokenPrice").toString());
    }

    @Test
    void listPages() {
        post("/floPoiTokenHistory/addItem", "tokenId", tokenId);
        post("/floPoiTokenHistory/addItem", "tokenId", tokenId);
        // Page 1 of size 1 returns one row while count equals the whole table's size, showing that
        // count is the total, not the page length; the two adds make sure at least two rows exist.
        Map page = rest.getForObject("/floPoiTokenHistory/list?page=1&limit=1", Map.class);
        assertEquals(floPoiTokenHistoryService.count(), ((Number) page.get("count")).longValue());
        assertEquals(1, ((List) page.get("data")).size());
    }

    @Test
    void editAndDelete() {
        Long id = add();
        // Only holderAddress is sent; the checks below read the database to confirm the change and
        // the unchanged tokenId.
        post("/floPoiTokenHistory/editItem", "id", id.toString(), "holderAddress", "0xc");
        FloPoiTokenHistory edited = floPoiTokenHistoryService.getById(id);
        assertEquals("0xc", edited.getHolderAddress());
        assertEquals(tokenId, edited.getTokenId());
        post("/floPoiTokenHistory/delete", "id", id.toString());
        // After delete, detail's data is null.
        assertNull(detail(id));
    }
}

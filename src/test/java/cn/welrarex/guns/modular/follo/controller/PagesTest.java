/*
 * Fetches each page address and the shared script over HTTP, and checks that the text holds a
 * marker unique to that page. A wrong mapping or a missing template then fails.
 */
package cn.welrarex.guns.modular.follo.controller;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

/**
 * 控制器跳转的六个页面测试
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class PagesTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void eachAddressOpensItsPage() {
        // Seven url and marker pairs; the edit pages use id=1 and are checked only for their form
        // markup.
        Map.of("/floPlayer", "onsubmit=\"page = 1; return list(0)\"",
                "/floPlayer/add", "save(this, '/addItem')",
                "/floPlayer/edit?id=1", "save(this, '/editItem')",
                "/floPoiTokenHistory", "<th data-f=\"tokenPrice\">",
                "/floPoiTokenHistory/add", "save(this, '/addItem')",
                "/floPoiTokenHistory/edit?id=1", "save(this, '/editItem')",
                "/modular/crud.js", "function fill()").forEach((url, mark) -> {
            String page = rest.getForObject(url, String.class);
            // The url is the failure message, so a failing run names the page.
            assertTrue(page != null && page.contains(mark), url);
        });
    }
}

/*
 * Walks tokens through the service's publishing states against the database. Tokens are added
 * under a Shiro subject, then moved on by release, finishPublic and publishFailed, each keyed by
 * folloId. Each step checks the status and whether findReleasedFloPoiToken lists the token. A city
 * built from nanoTime tags this test's rows, so paged searches see only them.
 */
package cn.welrarex.guns.modular.follo.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.welrarex.guns.core.shiro.ShiroUser;
import cn.welrarex.guns.modular.follo.entity.FloPoiToken;
import cn.welrarex.guns.modular.follo.model.params.FloPoiTokenParam;

import java.util.List;

import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.subject.SimplePrincipalCollection;
import org.apache.shiro.subject.Subject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * token发布状态测试：通过FloPoiTokenService访问MariaDB
 */
@SpringBootTest
class FloPoiTokenServiceTest {

    @Autowired
    private FloPoiTokenService floPoiTokenService;

    private final String city = "c" + System.nanoTime();

    private List<FloPoiToken> search(String tokenStatus) {
        // findPageBySpec reads paging from the current request, so a mock request is bound first;
        // with no page or limit it yields page 1 of 20 rows.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest()));
        FloPoiTokenParam param = new FloPoiTokenParam();
        param.setCity(city);
        param.setTokenStatus(tokenStatus);
        return floPoiTokenService.findPageBySpec(param).getData();
    }

    private List<Long> listedIds() {
        return floPoiTokenService.findReleasedFloPoiToken().stream().map(FloPoiToken::getId).toList();
    }

    @Test
    void tokenWalksPublishingStates() {
        ShiroUser user = new ShiroUser();
        user.setId(42L);
        // A standalone Shiro subject carrying a ShiroUser with id 42; execute binds it to the
        // thread, so add can find the current user.
        Subject subject = new Subject.Builder(new DefaultSecurityManager())
                .principals(new SimplePrincipalCollection(user, "test")).buildSubject();
        FloPoiTokenParam param = new FloPoiTokenParam();
        param.setCity(city);
        subject.execute(() -> {
            // The same param is added twice; the two rows still get different folloIds.
            floPoiTokenService.add(param);
            floPoiTokenService.add(param);
        });

        List<FloPoiToken> tokens = search(null);
        assertEquals(2, tokens.size());
        // first and second are the two rows in the order the search returns them.
        FloPoiToken first = tokens.get(0);
        FloPoiToken second = tokens.get(1);
        // New tokens start as NEW, with createUser taken from the subject.
        assertEquals("NEW", first.getStatus());
        assertEquals(42L, first.getCreateUser());
        assertNotEquals(first.getFolloId(), second.getFolloId());
        assertEquals(first.getId(), floPoiTokenService.findByFolloId(first.getFolloId()).getId());

        // release moves the token to RELEASED and stores the tx id, but findReleasedFloPoiToken
        // does not list it yet.
        floPoiTokenService.release(first.getFolloId(), "0xtx");
        FloPoiToken released = floPoiTokenService.findByFolloId(first.getFolloId());
        assertEquals("RELEASED", released.getStatus());
        assertEquals("0xtx", released.getTxId());
        assertFalse(listedIds().contains(first.getId()));

        // finishPublic stores the chain token id and makes the token listed; the second token,
        // still NEW, is not.
        floPoiTokenService.finishPublic(first.getFolloId(), "7");
        assertEquals("7", floPoiTokenService.getById(first.getId()).getTokenId());
        assertTrue(listedIds().contains(first.getId()));
        assertFalse(listedIds().contains(second.getId()));

        // publishFailed marks the token FAILED, and a tokenStatus FAILED search finds only that
        // row among this test's tokens.
        floPoiTokenService.publishFailed(second.getFolloId());
        assertEquals(List.of(second.getId()), search("FAILED").stream().map(FloPoiToken::getId).toList());

        // An edit carrying only the id and a country changes the country and keeps the stored
        // city.
        FloPoiTokenParam edit = new FloPoiTokenParam();
        edit.setId(second.getId());
        edit.setCountry("JP");
        floPoiTokenService.update(edit);
        assertEquals("JP", floPoiTokenService.getById(second.getId()).getCountry());
        assertEquals(city, floPoiTokenService.getById(second.getId()).getCity());

        // delete uses only the param's id; after both deletes the city search is empty, so no rows
        // are left behind.
        floPoiTokenService.delete(edit);
        edit.setId(first.getId());
        floPoiTokenService.delete(edit);
        assertNull(floPoiTokenService.getById(second.getId()));
        assertEquals(List.of(), search(null));
    }
}

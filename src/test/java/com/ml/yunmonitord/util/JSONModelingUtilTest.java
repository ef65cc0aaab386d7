/*
 * Checks JSONModelingUtil.jsonToModel against hand-written JSON replies. Each test builds a reply
 * string and turns it into a Gson JsonObject through the parse helper. It passes that object with
 * an integer message code and casts the returned Object to the bean type the test expects. The
 * cases cover reshaping of the body member, a card type chosen by code and by whether data is
 * present, absent members, and replies mapped whole or into nested beans.
 */
package com.ml.yunmonitord.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ml.yunmonitord.model.AuthCodeBean;
import com.ml.yunmonitord.model.Card4GInfoBean2;
import com.ml.yunmonitord.model.ComprehensiveBean;
import com.ml.yunmonitord.model.DeviceBatchBean;
import com.ml.yunmonitord.model.FourElementInfo;
import com.ml.yunmonitord.model.HttpResultShareRuleListBean;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.ServerNotifyBean;
import com.ml.yunmonitord.other.IntegerConstantResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JSONModelingUtilTest {

    /**
     * JsonParser.parseString and getAsJsonObject throw IllegalStateException when the text is not
     * a JSON object, so every reply used here must be an object at the top level; the result is
     * untyped, so a wrong expectation about the bean shows up as ClassCastException at the
     * caller's cast.
     */
    private static Object parse(int what, String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        return JSONModelingUtil.jsonToModel(what, o);
    }

    @Test
    public void bodyRulesReshapeTheAnswer() {
        // The body lists A1 twice but the map is expected to hold two keys, so duplicates collapse
        // into one entry, and each entry is mapped to the string 0.
        DeviceBatchBean batch = (DeviceBatchBean) parse(65634, "{\"body\":[\"A1\",\"B2\",\"A1\"]}");
        assertEquals(2, batch.getMap().size());
        assertEquals("0", batch.getMap().get("A1"));
        assertEquals("0", batch.getMap().get("B2"));

        // With count 3 and total 10 the expected text is 7/10, that is total minus count, then a
        // slash, then total.
        assertEquals("7/10", parse(65562, "{\"body\":{\"count\":\"3\",\"total\":\"10\"}}"));

        @SuppressWarnings("unchecked")
        List<ServerNotifyBean> notices = (List<ServerNotifyBean>) parse(65633,
                "{\"body\":[{\"title\":\"old\",\"beginTime\":\"100\"},{\"title\":\"new\",\"beginTime\":\"300\"},"
                        + "{\"title\":\"mid\",\"beginTime\":\"200\"}]}");
        // The notices arrive with beginTime 100, 300, 200 and are expected back in the order 300,
        // 200, 100, so the list is sorted by beginTime, highest first.
        assertEquals("new", notices.get(0).title);
        assertEquals("mid", notices.get(1).title);
        assertEquals("old", notices.get(2).title);

        // licenseInfo holds JSON encoded as a string, so the escaped text is expected to be parsed
        // a second time before name reaches the bean.
        FourElementInfo.LicenseInfoBean license = (FourElementInfo.LicenseInfoBean) parse(65628,
                "{\"body\":{\"licenseInfo\":\"{\\\"name\\\":\\\"Shop\\\"}\"}}");
        assertEquals("Shop", license.name);

        @SuppressWarnings("unchecked")
        List<I8HDeviceInfo> devices = (List<I8HDeviceInfo>) parse(20487,
                "{\"body\":[{\"type\":\"NVR\"},{\"type\":\"IPC\"},{\"type\":\"XYZ\"}]}");
        // The type strings NVR and IPC map to their constants, and any other string, here XYZ, is
        // expected to give the unknown type.
        assertEquals(IntegerConstantResource.NVR_DEV_TYPE, devices.get(0).dvrType);
        assertEquals(IntegerConstantResource.IPCAM_DEV_TYPE, devices.get(1).dvrType);
        assertEquals(IntegerConstantResource.UNKNOWN_DEV_TYPE, devices.get(2).dvrType);

        HttpResultShareRuleListBean rules = (HttpResultShareRuleListBean) parse(65558,
                "{\"result\":\"OK\",\"body\":[\"live\",\"playback\"]}");
        // The body array is expected to be joined with a comma and a space into one string.
        assertEquals("live, playback", rules.rule);
    }

    @Test
    public void cardTypeDependsOnPath() {
        // The same code 65694 is expected to give EastCard and copy iccid when a data object is
        // present, and a null card type without one, while 65670 gives TianjiOnlineCard even with
        // no data at all.
        Card4GInfoBean2 east = (Card4GInfoBean2) parse(65694, "{\"data\":{\"iccid\":\"8986\"}}");
        assertEquals(Card4GInfoBean2.CardType.EastCard, east.cardType);
        assertEquals("8986", east.iccid);
        assertNull(((Card4GInfoBean2) parse(65694, "{\"result\":\"OK\"}")).cardType);
        assertEquals(Card4GInfoBean2.CardType.TianjiOnlineCard,
                ((Card4GInfoBean2) parse(65670, "{\"result\":\"OK\"}")).cardType);
    }

    @Test
    public void missingMembersGiveNullOrEmptyList() {
        // Without a body, code 20622 is expected to give null, while the four codes in the loop
        // give an empty list rather than null; each code is passed as the assertion message, so a
        // failure names it.
        assertNull(parse(20622, "{\"result\":\"OK\"}"));
        for (int what : new int[]{65662, 65675, 65678, 65681}) {
            assertTrue(String.valueOf(what), ((List<?>) parse(what, "{\"result\":\"OK\"}")).isEmpty());
        }
        // A code that matches no rule is expected to give null even when a body is present.
        assertNull(parse(12345, "{\"result\":\"OK\",\"body\":{}}"));
    }

    @Test
    public void wholeObjectAndNestedBeans() {
        // The fields here come from the top level of the reply, not from a body member.
        AuthCodeBean auth = (AuthCodeBean) parse(65538, "{\"result\":\"OK\",\"tid\":\"t1\",\"uid\":\"u1\"}");
        assertEquals("t1", auth.getTid());
        assertEquals("u1", auth.getUid());

        // Objects nested under body are expected to fill nested beans, with upgradeType read as a
        // number and version kept as a string.
        ComprehensiveBean c = (ComprehensiveBean) parse(69651,
                "{\"body\":{\"versionInfo\":{\"uri\":\"http://127.0.0.1/app\",\"upgradeType\":6,\"version\":\"120\"},"
                        + "\"notifyInfo\":{\"title\":\"T\",\"message\":\"M\",\"beginTime\":\"5\"}}}");
        assertEquals("120", c.getVersionInfo().getVersion());
        assertEquals(6, c.getVersionInfo().getUpgradeType());
        assertEquals("M", c.getNotifyInfo().message);
    }
}

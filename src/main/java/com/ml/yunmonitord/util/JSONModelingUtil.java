/*
 * Turns a JSON response, held as a Gson JsonObject, into a model object chosen by an integer
 * message type. jsonToModel switches on that type and hands the object to one private parser per
 * response shape. Some parsers use fastjson on the object's string form, and others bind the Gson
 * tree directly. Parsers read the whole object, only its "body" or "data" member, or a single
 * field, and a few return a derived string or the input itself. Nothing is shared between calls,
 * and each Gson-based parser builds a fresh Gson instance.
 */
package com.ml.yunmonitord.util;

import android.os.Parcelable;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ml.yunmonitord.model.AuthCodeBean;
import com.ml.yunmonitord.model.Card4GInfoBean;
import com.ml.yunmonitord.model.Card4GInfoBean2;
import com.ml.yunmonitord.model.Card4gOrderInfoBean;
import com.ml.yunmonitord.model.ComprehensiveBean;
import com.ml.yunmonitord.model.DeviceBatchBean;
import com.ml.yunmonitord.model.DeviceBindedUserInfoBean;
import com.ml.yunmonitord.model.DeviceGroupInfo;
import com.ml.yunmonitord.model.FindDevPswResultBean;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;
import com.ml.yunmonitord.model.FourElementInfo;
import com.ml.yunmonitord.model.GeneralResponseBean;
import com.ml.yunmonitord.model.GeneralResponseBean2;
import com.ml.yunmonitord.model.HttpResultQueryAccount;
import com.ml.yunmonitord.model.HttpResultQueryCloud;
import com.ml.yunmonitord.model.HttpResultShareRuleListBean;
import com.ml.yunmonitord.model.HttpResultShareUserListBean;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.OurDeviceInfoBean;
import com.ml.yunmonitord.model.PayMerchantInfoBean;
import com.ml.yunmonitord.model.PrepayIdBean;
import com.ml.yunmonitord.model.PrivacyPolicyUpdateBean;
import com.ml.yunmonitord.model.ServerNotifyBean;
import com.ml.yunmonitord.model.TrafficPackageBean;
import com.ml.yunmonitord.model.VersionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class JSONModelingUtil {
	/**
	 * The return type depends on msgType, so callers must cast to the type the matching parser
	 * produces. Several message types share one parser. For example, 65548 yields an AuthCodeBean
	 * and 65817 yields a GeneralResponseBean. Any type without a case falls to default and returns
	 * null.
	 */
	public static Object jsonToModel(int msgType, JsonObject jsonObject) {
		Object object = null;
		switch (msgType) {
		case 65538:
		case 65548:
			object = parseAuthCodeBean(jsonObject);
			break;
		case 20488:
		case 20489:
		case 20490:
		case 65539:
		case 65540:
		case 65541:
		case 65549:
		case 65554:
		case 65564:
		case 65596:
		case 65597:
		case 65668:
		case 65682:
		case 65683:
		case 65697:
		case 65817:
			object = GeneralResponseBean(jsonObject);
			break;
			
		case 65662:
			object = HttpResultOurDeviceInfoBean(jsonObject);
			break;
		case 65622:
		case 69638:
			object = HttpResultUpdataVersion(jsonObject);
			break;
		case 69651:
			object = HttpResultUpdataVersion2(jsonObject);
			break;
		case 65558:
			object = HttpResultShareRuleBean(jsonObject);
			break;
		case 65600:
			object = parseSharedUserInfoBean(jsonObject);
			break;
		case 65640:
			object = parseDeleteSharedDeviceResultBean(jsonObject);
			break;
		case 65562:
			object = HttpResultsurplusShareUsed_Total(jsonObject);
			break;
			
			case 65563:
				case 65604:
				object = HttpResultsurplusEditToken(jsonObject);
				break;
		case 1048658:
			object = parseDeviceBindedUserInfoBean(jsonObject);
			break;
		case 65670:
			object = HttpResultCardInfoBean(jsonObject);
			break;
		case 65680:
			object = GeneralResponseBean2(jsonObject);
			break;
		case 65678:
			object = HttpResultPayMerchantInfoBean(jsonObject);
			break;
		case 65677:
			object = HttpResultCardPrepayidBean(jsonObject);
			break;
			
	
		case 65681:
			object = HttpResultCard4GOrderBean(jsonObject);
			break;
		case 65694:
			object = HttpResultEastCardInfoBean(jsonObject);
			break;
			
		case 65633:
			object = serverNotify(jsonObject);
			break;
			
		case 65627:
			object = fourElementInfo(jsonObject);
			break;
			
		case 65628:
			object = licenseInfo(jsonObject);
			break;
			
		case 65635:
			object = parseFirmwareUpgradeBean(jsonObject);
			break;
			
		case 20487:
			object = HttpResultI8hDeviceList(jsonObject);
			break;

		case 65634:
			object = deviceBatch(jsonObject);
			break;
		case 66048:
			object = findDevPswResultBean(jsonObject);
			break;
		case 65675:
		case 65684:
			object = trafficPackageBean(jsonObject);
			break;
		case 65816:
			object = queryAccountResultBean(jsonObject);
			break;
			case 1048688:
				// These cases parse the full response text with fastjson inline and also log it at
				// error level under the "wy" tag.
				object = JSON.parseObject(jsonObject.toString(),HttpResultQueryCloud.class);
				Log.e("wy","===QUERY_HAS_CLOUD==="+jsonObject.toString());
			break;

		 case 66816:
			 object = JSON.parseObject(jsonObject.toString(), DeviceGroupInfo.class);
			 Log.e("wy","===DEVICE_GROUP_GET==="+jsonObject.toString());
			 break;
		 case 66817:
			 object = JSON.parseObject(jsonObject.toString(), GeneralResponseBean.class);
			 Log.e("wy","===DEVICE_GROUP_MODIFY==="+jsonObject.toString());
			 break;
		 case 66818:
			 object = JSON.parseObject(jsonObject.toString(), GeneralResponseBean.class);
			 Log.e("wy","===DEVICE_GROUP_DELETE==="+jsonObject.toString());
			 break;
		case 20622:
			object = getPrivacyPolicyUpdateBean(jsonObject);
			break;
		default:
			break;
		}
		return object;
	}
	
	/**
	 * Gson binds the "data" array into the list. The anonymous TypeToken subclass keeps the
	 * generic element type, which Gson needs to build TrafficPackageBean entries. Without "data",
	 * the empty list is returned rather than null.
	 */
	private static ArrayList<TrafficPackageBean> trafficPackageBean(JsonObject jsonObject) {
		ArrayList<TrafficPackageBean> beans = new ArrayList<TrafficPackageBean>();
		if (jsonObject.has("data")) {
			beans = new Gson().fromJson(jsonObject.getAsJsonArray("data"), new TypeToken<ArrayList<TrafficPackageBean>>(){}.getType());
		}
		return beans;
	}

	/**
	 * The raw response is logged before fastjson parses the whole object.
	 */
	private static Parcelable queryAccountResultBean(JsonObject jsonObject) {
		Log.e("wy", "===queryAccountResultBean==="+jsonObject.toString());
		return JSON.parseObject(jsonObject.toString(), HttpResultQueryAccount.class);
	}

	private static Parcelable findDevPswResultBean(JsonObject jsonObject) {
		 return JSON.parseObject(jsonObject.toString(), FindDevPswResultBean.class);
	}

	/**
	 * Expects "body" to be an array of strings. Each string becomes a map key with the value "0",
	 * so duplicate entries collapse into one key.
	 */
	private static Parcelable deviceBatch(JsonObject jsonObject) {
		JsonArray jsonArray = jsonObject.getAsJsonArray("body");
		DeviceBatchBean bean = new DeviceBatchBean();
		bean.setMap(new HashMap<String, String>());
		for (int i = 0; i < jsonArray.size(); i++) {
			bean.getMap().put(jsonArray.get(i).getAsString(), "0");
		}
		return bean;
	}

	/**
	 * fastjson parses the "body" array, then typeToDVRType is called on each entry before the list
	 * is returned. An empty array gives an empty list.
	 */
	private static List<I8HDeviceInfo> HttpResultI8hDeviceList(JsonObject jsonObject) {
		String bodyString = jsonObject.get("body").toString();
		List<I8HDeviceInfo> body = JSON.parseArray(bodyString, I8HDeviceInfo.class);
		for (I8HDeviceInfo deviceInfo : body) {
			deviceInfo.typeToDVRType();
		}
		return body;
	}

	private static Parcelable GeneralResponseBean(JsonObject jsonObject) {
		return JSON.parseObject(jsonObject.toString(), GeneralResponseBean.class);
	}
	
	/**
	 * Unlike GeneralResponseBean, this binds the tree with Gson instead of re-parsing its text
	 * with fastjson.
	 */
	private static Parcelable GeneralResponseBean2(JsonObject jsonObject) {
		return new Gson().fromJson(jsonObject, GeneralResponseBean2.class);
	}
	
	/**
	 * Returns null when "body" is absent, whereas the list parsers here return an empty list.
	 */
	private static PrivacyPolicyUpdateBean getPrivacyPolicyUpdateBean(JsonObject jsonObject) {
		PrivacyPolicyUpdateBean bean = null;
		if (jsonObject.has("body")) {
			bean = new Gson().fromJson(jsonObject.get("body").toString(), PrivacyPolicyUpdateBean.class);
		}
		return bean;
	}
	
	/**
	 * Gson binds the "data" array into order beans, and the list stays empty when "data" is
	 * missing.
	 */
	private static ArrayList<Card4gOrderInfoBean> HttpResultCard4GOrderBean(JsonObject jsonObject) {
		ArrayList<Card4gOrderInfoBean> beans = new ArrayList<Card4gOrderInfoBean>();
		if (jsonObject.has("data")) {
			beans = new Gson().fromJson(jsonObject.getAsJsonArray("data"), new TypeToken<ArrayList<Card4gOrderInfoBean>>(){}.getType());
		}
		return beans;
	}
	
	/**
	 * Each "body" element is parsed on its own with fastjson before the list is sorted.
	 */
	private static ArrayList<ServerNotifyBean> serverNotify(JsonObject jsonObject) {
		JsonArray body = jsonObject.getAsJsonArray("body");
		ArrayList<ServerNotifyBean> beans = new ArrayList<ServerNotifyBean>();
		for (int i = 0; i < body.size(); i++) {
			beans.add(JSON.parseObject(body.get(i).getAsJsonObject().toString(),ServerNotifyBean.class));
		}
		// newest notifications first
		Collections.sort(beans, new Comparator<ServerNotifyBean>() {
			@Override
			public int compare(ServerNotifyBean lhs, ServerNotifyBean rhs) {
				// Comparing rhs before lhs gives descending order. For beginTime values "100" and
				// "300", compare returns Long.compare(300, 100) = 1, so the "300" bean sorts
				// first. A beginTime that is not a number makes Long.parseLong throw during the
				// sort.
				return Long.compare(Long.parseLong(rhs.beginTime), Long.parseLong(lhs.beginTime));
			}
		});
		return beans;
	}
	
	private static AuthCodeBean parseAuthCodeBean(JsonObject jsonObject) {
		return JSON.parseObject(jsonObject.toString(), AuthCodeBean.class);
	}

	/**
	 * Returns the input unchanged, so the caller reads the fields itself.
	 */
	private static JsonElement parseDeleteSharedDeviceResultBean(JsonObject jsonObject) {
		return jsonObject;
	}

	/**
	 * Only the "body" member is parsed, not the whole response.
	 */
	private static Parcelable parseDeviceBindedUserInfoBean(JsonObject jsonObject) {
		return JSON.parseObject(jsonObject.get("body").toString(), DeviceBindedUserInfoBean.class);
	}

	private static Parcelable parseSharedUserInfoBean(JsonObject jsonObject) {
		return JSON.parseObject(jsonObject.toString(), HttpResultShareUserListBean.class);
	}

	/**
	 * Returns body.token as a plain string.
	 */
	private static String HttpResultsurplusEditToken(JsonObject jsonObject) {
		return jsonObject.get("body").getAsJsonObject().get("token").getAsString();
	}

	/**
	 * Builds "used/total" from the remaining count. For count "3" and total "10", used = 10 - 3 =
	 * 7 and the result is "7/10". Values that are not integers throw NumberFormatException.
	 */
	private static String HttpResultsurplusShareUsed_Total(JsonObject jsonObject) {
		String surplus = jsonObject.get("body").getAsJsonObject().get("count").getAsString();
		String total = jsonObject.get("body").getAsJsonObject().get("total").getAsString();
		int used = Integer.parseInt(total) - Integer.parseInt(surplus);
		return used + "/" + total;
	}

	/**
	 * After fastjson parsing, fromatRule runs on the bean before it is returned.
	 */
	private static Parcelable HttpResultShareRuleBean(JsonObject jsonObject) {
		HttpResultShareRuleListBean parsedBean = JSON.parseObject(jsonObject.toString(), HttpResultShareRuleListBean.class);
		parsedBean.fromatRule();
		return parsedBean;

	}

	private static String HttpResultsurplusShareCount(JsonObject jsonObject) {
		return jsonObject.get("body").getAsJsonObject().get("count").getAsString();
	}

	/**
	 * Binds "body" to VersionBean with fastjson, while HttpResultUpdataVersion2 binds the same
	 * member to ComprehensiveBean with Gson.
	 */
	private static Parcelable HttpResultUpdataVersion(JsonObject jsonObject) {
		return JSON.parseObject(jsonObject.get("body").toString(), VersionBean.class);
	}
	
	private static Parcelable HttpResultUpdataVersion2(JsonObject jsonObject) {
		return new Gson().fromJson(jsonObject.get("body").toString(), ComprehensiveBean.class);
	}

	/**
	 * When "body" is absent, an empty list is returned instead of null.
	 */
	private static List HttpResultOurDeviceInfoBean(JsonObject jsonObject) {//{"result":"OK","body":[]}
		if (jsonObject.has("body")) {
			return JSON.parseArray(jsonObject.get("body").toString(),OurDeviceInfoBean.class);
		}
		return new ArrayList<OurDeviceInfoBean>();
	}
	
	/**
	 * Binds the "body" array with Gson, leaving the list empty when "body" is missing.
	 */
	private static ArrayList<PayMerchantInfoBean> HttpResultPayMerchantInfoBean(JsonObject jsonObject) {
		ArrayList<PayMerchantInfoBean> beans = new ArrayList<PayMerchantInfoBean>();
		if (jsonObject.has("body")) {
			beans = new Gson().fromJson(jsonObject.getAsJsonArray("body"), new TypeToken<ArrayList<PayMerchantInfoBean>>(){}.getType());
		}
		return beans;
	}
	
	/**
	 * The whole response, not just "body", is bound to PrepayIdBean.
	 */
	private static Parcelable HttpResultCardPrepayidBean(JsonObject jsonObject) {
		return new Gson().fromJson(jsonObject, PrepayIdBean.class);
	}
	
	/**
	 * "data" is bound as Card4GInfoBean and converted with toCard4GInfoBean2, then tagged as
	 * EastCard. Without "data", a default Card4GInfoBean2 is returned and its card type is not set
	 * here.
	 */
	private static Parcelable HttpResultEastCardInfoBean(JsonObject jsonObject) {
		Card4GInfoBean2 card4gInfoBean = new Card4GInfoBean2();
		if (jsonObject.has("data")) {
			card4gInfoBean = new Gson().fromJson(jsonObject.getAsJsonObject("data"), Card4GInfoBean.class).toCard4GInfoBean2();
			card4gInfoBean.setCardType(Card4GInfoBean2.CardType.EastCard);
		}
		return card4gInfoBean;
	}
	
	/**
	 * Unlike the EastCard parser, the TianjiOnlineCard type is set whether or not "body" is
	 * present.
	 */
	private static Parcelable HttpResultCardInfoBean(JsonObject jsonObject) {
		Card4GInfoBean2 card4gInfoBean = new Card4GInfoBean2();
		if (jsonObject.has("body")) {
			card4gInfoBean = new Gson().fromJson(jsonObject.getAsJsonObject("body"), Card4GInfoBean2.class);
		}
		card4gInfoBean.setCardType(Card4GInfoBean2.CardType.TianjiOnlineCard);
		return card4gInfoBean;
	}
	
	/**
	 * Only the "body" member is parsed, with fastjson, into FourElementInfo.
	 */
	private static Parcelable fourElementInfo(JsonObject jsonObject) {
		return JSON.parseObject(jsonObject.get("body").toString(), FourElementInfo.class);
	}

	/**
	 * body.licenseInfo holds JSON encoded as a string, so getAsString extracts that text and
	 * fastjson parses it a second time into LicenseInfoBean.
	 */
	private static Parcelable licenseInfo(JsonObject jsonObject) {
		return JSON.parseObject(jsonObject.getAsJsonObject("body").get("licenseInfo").getAsString(), FourElementInfo.LicenseInfoBean.class);
	}

	/**
	 * Only the "body" member is parsed, with fastjson, into FirmwareUpgradeBean.
	 */
	private static FirmwareUpgradeBean parseFirmwareUpgradeBean(JsonObject jsonObject) {
		return JSON.parseObject(jsonObject.get("body").toString(), FirmwareUpgradeBean.class);
	}
}

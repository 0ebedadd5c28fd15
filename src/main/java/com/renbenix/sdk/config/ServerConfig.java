/*
 * Holds the endpoint URLs of a payment service for one of three environments. The first
 * getInstance call builds the single instance, whose constructor fills the four public URL fields
 * through configure using the static environment. Calling configure again later overwrites all
 * four fields for another environment.
 */
package com.renbenix.sdk.config;

public class ServerConfig {
	private static ServerConfig instance;
	/**
	 * Only the constructor reads this, so it sets the instance's URLs unless configure is called
	 * again.
	 */
	private static Environment environment = Environment.PRD;

	public static enum Environment {
		PRD, PRE, SIT
	};

	private ServerConfig() {
		configure(environment);
	}

	public static ServerConfig getInstance() {
		if (instance == null) {
			instance = new ServerConfig();
		}
		return instance;
	}

	/**
	 * Field initializers run before the constructor body, so this is already set when the
	 * constructor calls configure; for PRD, phonepadUrl ends in "/phonepad/config/".
	 */
	String basePath = "config/";

	public String payOrderUrl;

	public String phonepadUrl;

	public String cashierContentUrl;
	public String optPathUrl;

	public void configure(Environment env) {
		/** 下单 地址 **/
		if (Environment.PRD.equals(env)) {
			payOrderUrl = "https://wpay.suning.com/epps-pwg/routeGateway/merchant/paymentOrder.htm";
			phonepadUrl = "https://fiapp.suning.com/phonepad/" + basePath;
			cashierContentUrl = "https://sdks.suning.com/sdkservice/exMerchantCashier/getCashierContent.do";
			optPathUrl = "https://sdks.suning.com/sdkservice/exMerchantCashier/recordExMerchantOptPath.do";
		} else if (Environment.PRE.equals(env)) {
			payOrderUrl = "https://wpaypre.cnsuning.com/epps-pwg/routeGateway/merchant/paymentOrder.htm";
			phonepadUrl = "https://fiapppre.cnsuning.com/phonepad/" + basePath;
			cashierContentUrl = "https://sdkspre.cnsuning.com/sdkservice/exMerchantCashier/getCashierContent.do";
			optPathUrl = "https://sdkspre.cnsuning.com/sdkservice/exMerchantCashier/recordExMerchantOptPath.do";
		} else {
			payOrderUrl = "http://wpaysit.cnsuning.com/epps-pwg/routeGateway/merchant/paymentOrder.htm";
			phonepadUrl = "https://fiappsit.cnsuning.com/phonepad/" + basePath;
			cashierContentUrl = "https://sdkssit.cnsuning.com/sdkservice/exMerchantCashier/getCashierContent.do";
			optPathUrl = "https://sdkssit.cnsuning.com/sdkservice/exMerchantCashier/recordExMerchantOptPath.do";
		}
	}
}

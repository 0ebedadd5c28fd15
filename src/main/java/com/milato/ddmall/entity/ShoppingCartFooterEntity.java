/*
 * Keeps an order's price and its separate discount amounts, and derives three results from them: a
 * cached discount total, an automatic dadou deduction, and the amount left to pay. updatePrice is
 * the hub, and six setters call it: setThridSupplierAll, setFullCutValue, setDadouAccountAll,
 * setDadouSend, setRedBag and setDiscountTickt. It overwrites both dadouAccount and discountAll.
 * priceAll, enjoyDiscount, enjoyFavourableAll and supplierRedBag do not trigger it, so set them
 * first or the cached total is built from old values. getMoneyPay and getDadouNeed recompute from
 * the current fields on every call.
 */
package com.milato.ddmall.entity;

import android.text.TextUtils;

import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;

/**
 * Amounts start at 0.00 and payment starts at -1, so an instance read before any setter runs gives
 * zero totals. redbagIds starts null, so setRedbagIds must run before getRedbagIdStr.
 */
public class ShoppingCartFooterEntity {

    // 店搭提供
    private double dadouSend = 0.00;
    // 修改的真金折扣
    private double thirdEnjoyDadouSend = 0.00;
    // 店搭红包
    private double redBag = 0.00;
    // 店家红包(此红包独立计算)
    private double diandaRedBag = 0.00;
    // 商家自己的红包
    private double supplierRedBag = 0.00;
    // 打折卷折扣
    private double discountTickt = 0.00;
    // 总价
    private double priceAll = 0.00;
    // 享受折扣总折扣
    private double enjoyDiscount = 0.00;
    // 享受折扣的产品总和
    private double enjoyFavourableAll = 0.00;
    // 可用大豆抵扣的金额 dadouNeed
    private double dadouNeed = 0.00;
    // 共优惠金额
    private double discountAll = 0.00;
    // 第三方供应商所有优惠的总价
    private double thridSupplierAll = 0.00;

    // 满赠赠送订单是否生成标志
    private int fullGiftStatus = 0;
    // 满减赠送标题
    private String fullCutGiftTitle = "";
    // 满减赠送状态，1：不满足满减，2：满足满减
    private int fullCutGiftStatus = 0;
    // 满减优惠值
    private double fullCutValue = 0.00;
    // 选择的红包id
    private int redbagId = 0;
    // 当前真金数
    private double dadouAccountAll = 0.00;
    // 选择的大豆数
    private double dadouAccount = 0.00;
    // 判断是否含有可乐：true：含有，false：不含有（默认）
    private boolean isHasCocaCola;
    // 选择的红包id
    private ArrayList<Integer> redbagIds;
    // 红包的标题
    private String redPackageTitle;
    // 店搭红包使用状态：1：不可用，2：可用
    private int redPackageStaus;
    // 优惠券使用码
    private String codeString = "";
    // 支付类型，此为默认值
    private int payment = -1;
    // 在线支付金额
    private double moneyPay = 0.00;

    public String getRedPackageTitle() {
        return redPackageTitle;
    }

    public void setRedPackageTitle(String redPackageTitle) {
        this.redPackageTitle = redPackageTitle;
    }

    // 红包id以逗号拼接
    public String getRedbagIdStr() {
        // Appends each id followed by a comma, then cuts at the last comma: [3, 7] builds "3,7,"
        // and returns "3,7". A null redbagIds throws NullPointerException in the loop.
        StringBuilder sbIds = new StringBuilder();
        for (Integer i : redbagIds) {
            sbIds.append(i);
            sbIds.append(",");
        }
        String strIds = "";
        // An empty list leaves the builder empty, so "" is returned instead of calling substring
        // with index -1.
        if (!TextUtils.isEmpty(sbIds.toString())) {
            int index = sbIds.lastIndexOf(",");
            strIds = sbIds.substring(0, index);
        }
        return strIds;
    }

    public ArrayList<Integer> getRedbagIds() {
        return redbagIds;
    }

    public void setRedbagIds(ArrayList<Integer> redbagIds) {
        this.redbagIds = redbagIds;
    }

    public double getThirdEnjoyDadouSend() {
        return thirdEnjoyDadouSend;
    }

    public void setThirdEnjoyDadouSend(double thirdEnjoyDadouSend) {
        this.thirdEnjoyDadouSend = thirdEnjoyDadouSend;
    }

    public boolean isHasCocaCola() {
        return isHasCocaCola;
    }

    public void setHasCocaCola(boolean hasCocaCola) {
        isHasCocaCola = hasCocaCola;
    }

    public double getThridSupplierAll() {
        return thridSupplierAll;
    }

    public void setThridSupplierAll(double thridSupplierAll) {
        this.thridSupplierAll = thridSupplierAll;
        //优惠合计
        updatePrice();
    }

    public double getEnjoyDiscount() {
        return enjoyDiscount;
    }

    public void setEnjoyDiscount(double enjoyDiscount) {
        this.enjoyDiscount = enjoyDiscount;
    }

    public int getFullGiftStatus() {
        return fullGiftStatus;
    }

    public void setFullGiftStatus(int fullGiftStatus) {
        this.fullGiftStatus = fullGiftStatus;
    }

    public int getRedPackageStaus() {
        return redPackageStaus;
    }

    public void setRedPackageStaus(int redPackageStaus) {
        this.redPackageStaus = redPackageStaus;
    }

    public String getFullCutGiftTitle() {
        return fullCutGiftTitle;
    }

    public void setFullCutGiftTitle(String fullCutGiftTitle) {
        this.fullCutGiftTitle = fullCutGiftTitle;
    }

    public int getFullCutGiftStatus() {
        return fullCutGiftStatus;
    }

    public void setFullCutGiftStatus(int fullCutGiftStatus) {
        this.fullCutGiftStatus = fullCutGiftStatus;
    }

    public double getFullCutValue() {
        return fullCutValue;
    }

    public void setFullCutValue(double fullCutValue) {
        this.fullCutValue = fullCutValue;
        //优惠合计
        updatePrice();
    }

    public double getDadouAccountAll() {
        return dadouAccountAll;
    }

    public void setDadouAccountAll(double dadouAccountAll) {
        this.dadouAccountAll = dadouAccountAll;
        //选择大豆(优惠合计)
        updatePrice();
    }

    public double getEnjoyFavourableAll() {
        return enjoyFavourableAll;
    }

    public void setEnjoyFavourableAll(double enjoyFavourableAll) {
        this.enjoyFavourableAll = enjoyFavourableAll;
    }

    public String getCodeString() {
        return codeString;
    }

    public void setCodeString(String codeString) {
        this.codeString = codeString;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public double getMoneyPay() {
        // 享受折扣合计
        double discountNum = calculateEnjoyDiscountNum();
        double moneyFavourable = fullCutValue + redBag + discountTickt + dadouSend + dadouAccount + thridSupplierAll
                + discountNum - supplierRedBag;
        // The moneyPay field keeps the unclamped difference, which can be negative; only the
        // returned value is clamped at zero. Example: priceAll 100, fullCutValue 10, redBag 5,
        // dadouAccount 3 and the rest 0 gives 82; discounts of 120 give 0.
        moneyPay = priceAll - moneyFavourable;
        return (moneyPay <= 0) ? 0 : moneyPay;
    }

    public double getDiscountAll() {
        // Returns the total cached by the last updatePrice or setDadouAccount call; nothing is
        // recomputed here.
        return discountAll;
    }

    public double getPriceAll() {
        return priceAll;
    }

    public void setPriceAll(double priceAll) {
        this.priceAll = priceAll;
    }

    public int getRedbagId() {
        return redbagId;
    }

    public void setRedbagId(int redbagId) {
        this.redbagId = redbagId;
    }

    public double getDadouSend() {
        return dadouSend;
    }

    public void setDadouSend(double dadouSend) {
        this.dadouSend = dadouSend;
        updatePrice();
    }

    public double getDiandaRedBag() {
        return diandaRedBag;
    }

    public void setDiandaRedBag(double diandaRedBag) {
        this.diandaRedBag = diandaRedBag;
    }

    public double getSupplierRedBag() {
        return supplierRedBag;
    }

    public void setSupplierRedBag(double supplierRedBag) {
        // Read only by getMoneyPay and by the first sum in updatePrice, where it is added back;
        // setting it does not refresh discountAll.
        this.supplierRedBag = supplierRedBag;
    }

    public double getRedBag() {
        return redBag;
    }

    public void setRedBag(double redBag) {
        this.redBag = redBag;
        updatePrice();
    }

    public double getDiscountTickt() {
        return discountTickt;
    }

    public void setDiscountTickt(double discountTickt) {
        this.discountTickt = discountTickt;
        updatePrice();
    }

    public double getDadouAccount() {
        return dadouAccount;
    }

    public void setDadouAccount(double dadouAccount) {
        // Takes the chosen amount as given and does not call updatePrice, which would replace it
        // with the automatic amount. The total below sums only these five amounts.
        this.dadouAccount = dadouAccount;
        //计算优惠合计
        discountAll = dadouSend + fullCutValue + dadouAccount + redBag + discountTickt;
    }

    // 重新计算优惠合计
    private void updatePrice() {
        // 分享折扣
        double discountNum = calculateEnjoyDiscountNum();
        // This first pass holds every discount except the dadou deduction and only decides whether
        // any deduction is allowed.
        discountAll = dadouSend + fullCutValue + redBag + discountTickt + thridSupplierAll + discountNum
                - supplierRedBag;
        // 如果discountAll大于商品金额，不使用大豆抵扣
        if (discountAll > priceAll) {
            // Discounts already exceed the price, so no deduction is made and the total is rebuilt
            // from the five base amounts.
            dadouAccount = 0;
            discountAll = dadouSend + fullCutValue + dadouAccount + redBag + discountTickt;
        } else {
            // Works in hundredths: a balance under 50 hundredths (0.50) gives no deduction.
            if ((dadouAccountAll * 100d) < 50) {
                dadouAccount = 0d;
            } else {
                // The deduction is 5% of the remaining price, rounded down to a multiple of 0.50.
                // Example: priceAll 100 and discountAll 20 give 8000 × 0.05 / 50 = 8, so 8 × 50 /
                // 100 = 4.00.
                dadouAccount = Math.floor(((priceAll - discountAll) * 100d) * 0.05d / 50d) * 50d / 100d;
                // Caps the deduction at the balance rounded down to a multiple of 0.50. With
                // dadouAccountAll 3.00, 400 ≥ 300, so the result becomes 6 × 50 / 100 = 3.00; a
                // balance of 3.20 also gives 3.00.
                if ((dadouAccount * 100d) >= (dadouAccountAll * 100d)) {
                    dadouAccount = Math.floor((dadouAccountAll * 100d) / 50d) * 50d / 100d;
                }
            }
            // 使用大豆抵扣后重新计算优惠合计
            discountAll = dadouSend + fullCutValue + dadouAccount + redBag + discountTickt + calculateEnjoyDiscountNum();//分享折扣
        }
    }

    // 享受折扣合计:（enjoyDiscount!=0.00,后台已设置折扣）
    public double calculateEnjoyDiscountNum() {
        // Any nonzero enjoyDiscount is used as a multiplier on enjoyFavourableAll, and the method
        // returns the difference, with each step passed through the Utils helpers. Example: 200 at
        // 0.9 gives 200 − 180 = 20. Only an exact 0.00 skips this and returns 0. It is called by
        // getMoneyPay, getDadouNeed and twice by updatePrice.
        double discountNum = enjoyDiscount != 0.00
                ? Utils.numDoubleFormat(Utils.numDoubleFormat(enjoyFavourableAll).doubleValue()
                - Double.parseDouble(Utils.calculateAmount(String.valueOf(Utils.numDoubleFormat(enjoyDiscount
                * enjoyFavourableAll))))).doubleValue() : 0.00;
        return discountNum;
    }

    // 优惠合计
    private void calatePrice() {
        discountAll = dadouSend + fullCutValue + redBag + discountTickt + thridSupplierAll;
        // 如果discountAll大于商品金额，不使用大豆抵扣
        if (discountAll > priceAll) {
            dadouAccount = 0;
            discountAll = dadouSend + fullCutValue + dadouAccount + redBag + discountTickt;
        } else {
            if ((dadouAccountAll * 100d) < 50) {
                dadouAccount = 0d;
            } else {
                dadouAccount = Math.floor(((priceAll - discountAll) * 100d) * 0.05d / 50d) * 50d / 100d;
                if ((dadouAccount * 100d) >= (dadouAccountAll * 100d)) {
                    dadouAccount = Math.floor((dadouAccountAll * 100d) / 50d) * 50d / 100d;
                }
            }
            discountAll = dadouSend + fullCutValue + dadouAccount + redBag + discountTickt;
        }
    }


    public double getDadouNeed() {
        // The over-price test uses dadouSend, fullCutValue, redBag and the enjoy discount;
        // thridSupplierAll is subtracted only from the 5% base below.
        double discountNum = dadouSend + fullCutValue + redBag + calculateEnjoyDiscountNum();
        if (discountNum > priceAll) {
            dadouNeed = 0;
        } else {
            // Example: priceAll 100, discountNum 10 and thridSupplierAll 0 give 9000 × 0.05 / 50 =
            // 9, so 4.50.
            dadouNeed = Math.floor(((priceAll - thridSupplierAll - discountNum) * 100d) * 0.05d / 50d) * 50d / 100d;
        }
        // The balance cap runs on both branches, so a zero balance yields 0. The result is also
        // stored in dadouNeed.
        if ((dadouNeed * 100d) >= (dadouAccountAll * 100d)) {
            dadouNeed = Math.floor((dadouAccountAll * 100d) / 50d) * 50d / 100d;
        }
        return dadouNeed;
    }
}

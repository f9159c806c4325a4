/*
 * Holds one order-list response as plain mutable objects: an outer envelope with a status string,
 * a message string and one nested data object. The data object carries four separate count-like
 * strings and a list of order records, and each record is a flat set of string fields with a
 * getter and setter apiece. None of these classes computes, checks or converts anything, and no
 * field is ever initialised, so every value starts as null until a setter runs. Callers reach an
 * order by going through getData(), then getReOrder(), then a list element, and must handle a null
 * at each step.
 */
package com.bm.duducoach.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor and no equals, hashCode or toString of its own, so
 * two instances holding the same values still compare unequal under equals and print as an object
 * identity.
 */
public class MyOrderBean {

    /**
     * Kept as a String rather than an enum or number, so any text is accepted; comparing it as
     * "1".equals(getStatus()) returns false instead of throwing when the value is still null.
     */
    private String status;
    /**
     * Nothing here ties this text to the status value; either can be set without the other.
     */
    private String msg;
    /**
     * Null until setData is called, so a chained call such as getData().getReOrder() throws a
     * NullPointerException on an envelope whose data was never filled.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be built on its own with new MyOrderBean.DataBean() and does not
     * keep a reference to an enclosing MyOrderBean.
     */
    public static class DataBean {

        /**
         * This field and the three after it are plain strings that are stored, not counted from
         * reOrder; nothing keeps them equal to the number of matching entries in the list, so a
         * caller needing a number must parse them and deal with null or non-numeric text.
         */
        private String resFin;//已结束（已评价，为评价）
        private String resNo;//已取消（已评价，为评价）：
        private String resMed;//进行中
        private String resYes;//待进行
        /**
         * Stays null, not an empty list, until setReOrder runs, so a loop over getReOrder() needs
         * a null check first.
         */
        private List<OrderBean> reOrder;

        public String getResFin() {
            return resFin;
        }

        public void setResFin(String resFin) {
            this.resFin = resFin;
        }

        public String getResNo() {
            return resNo;
        }

        public void setResNo(String resNo) {
            this.resNo = resNo;
        }

        public String getResMed() {
            return resMed;
        }

        public void setResMed(String resMed) {
            this.resMed = resMed;
        }

        public String getResYes() {
            return resYes;
        }

        public void setResYes(String resYes) {
            this.resYes = resYes;
        }

        /**
         * Hands back the stored list itself, so adding or removing elements through the returned
         * reference changes the list held here.
         */
        public List<OrderBean> getReOrder() {
            return reOrder;
        }

        /**
         * Keeps the caller's list reference without copying it; later changes the caller makes to
         * that list show up through getReOrder, and passing null clears the field.
         */
        public void setReOrder(List<OrderBean> reOrder) {
            this.reOrder = reOrder;
        }

        /**
         * Also static, so a record can be made with new MyOrderBean.DataBean.OrderBean() without
         * an outer instance; it holds data only, with each accessor pair reading or writing
         * exactly one field.
         */
        public static class OrderBean {

            /**
             * Declared apart from the other fields, with its accessors right after it, but it
             * behaves like every other field: null by default and set only through setUrl.
             */
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * All fields from here down are Strings, including ids, dates, flags and money
             * amounts, so any ordering, date arithmetic or sum must first parse the text, and a
             * null or malformed value fails at that parse rather than here.
             */
            private String id;
            private String orderNo;
            private String submitdate;
            private String studentid;
            private String phone;
            private String teacherid;
            /**
             * Distinct from teaStatus, statusSub, orderStatusType and the several description
             * strings below; setting one never updates the others.
             */
            private String orderStatus;
            private String teaStatus;
            private String orderStatusTeaDesc;//老师状态
            private String orderStatusStuDesc;//学员状态
            /**
             * Separate from the subject field further down; the two have their own getters and
             * setters and hold independent values.
             */
            private String subjects;
            private String isEscorted;
            private String orderStatusDesc;
            private String orderType;
            /**
             * Separate from platForm further down; the two differ only in spelling and case, yet
             * they are two fields, so a value written through setPlatorm is not visible through
             * getPlatForm.
             */
            private String platorm;
            private String subjectDesc;
            private String orderTypeDesc;//即时陪驾
            private String isEscortedDesc;//陪同
            private String stuName;
            private String teaName;
            /**
             * A money value held as text, for example "120.50"; new BigDecimal("120.50") reads it
             * without binary rounding, while new BigDecimal(null) throws a NullPointerException
             * and text such as "abc" throws a NumberFormatException.
             */
            private String amount;

            /**
             * Stored independently of amount and amountSum; nothing in this class derives one from
             * another, so they may disagree.
             */
            private String settleAmount;//结算金额
            private String isCard;
            private String carDesc;
            private String comments;
            private String isRead;
            private String reason;
            private String testTime;
            private String testTimeText;
            private String testAdd;
            /**
             * operDateText and operDateTexts after it are separate fields, not a single value and
             * its plural, and none of the three is formatted from another here.
             */
            private String operDate;//预约日期
            private String operDateText;
            private String operDateTexts;
            private String attuaDate;//实际练车时间
            private String attuaStart;//实际开始时间
            private String attuaEnd;//实际结束时间
            /**
             * Kept as text, so a number like "90" must be parsed before it can be added or
             * compared numerically; lengthStr below is another field that this class does not fill
             * from this one.
             */
            private String lengths;//时长
            private String discous;
            private String stuNo;
            private String teaNo;

            /**
             * startdate and enddate are separate from attuaStart, attuaEnd and endTime; each pair
             * has its own accessors and no field is copied into another.
             */
            private String startdate;
            private String enddate;

            private String createdate;
            private String updatedate;
            private String creator;
            private String updator;
            /**
             * Like the other flag fields here, it accepts any string, so code that tests it should
             * use a null-safe comparison such as "1".equals(getIsVip()).
             */
            private String isVip;//VIP
            private String orderStatusType;//差评、投诉
            private String startAdd;
            /**
             * Latitude and its partner longitude are strings; Double.parseDouble("31.23") returns
             * 31.23, whereas a null value throws a NullPointerException, so both need a check
             * before any numeric use.
             */
            private String startLatit;
            private String startLongit;
            private String attuaDateText;//实际练车时间
            private String amountSum;//总价
            private String teaComments;//老师评论
            private String attuaDateStr;//实际练车时间
            private String lengthStr;//实际时长格式化
            private String commentsDis;//退款理由
            /**
             * For a value of "1", "1".equals(getIsSubmit()) yields true, for "0" it yields false,
             * and for a null field it also yields false without throwing, whereas
             * getIsSubmit().equals("1") throws on null.
             */
            private String isSubmit;//是否提交 0否1是
            private String isSend;
            /**
             * Separate from platorm above; each keeps its own value.
             */
            private String platForm;
            private String body;
            /**
             * Independent of subjects above and of subjectDesc; none is filled in from another.
             */
            private String subject;
            private String invoice;
            private String isflag;
            private String restTime;
            private String stuPhone;
            private String carNo;
            private String examResult;
            private String endTime;
            private String isRate;//用是否已点赞
            private String statusSub;

            /**
             * Stored and returned as given, with no format check; it is null until setRegisterId
             * runs.
             */
            private String registerId;//极光id

            /**
             * Latitude and longitude get separate setters, so one can be set while the other stays
             * null; code that needs a full position must check both.
             */
            public String getStartLatit() {
                return startLatit;
            }

            public void setStartLatit(String startLatit) {
                this.startLatit = startLatit;
            }

            public String getStartLongit() {
                return startLongit;
            }

            public void setStartLongit(String startLongit) {
                this.startLongit = startLongit;
            }

            /**
             * Returns the raw flag text; no default is applied, so an unset value comes back as
             * null.
             */
            public String getIsRate() {
                return isRate;
            }

            public void setIsRate(String isRate) {
                this.isRate = isRate;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getSubmitdate() {
                return submitdate;
            }

            public void setSubmitdate(String submitdate) {
                this.submitdate = submitdate;
            }

            public String getStudentid() {
                return studentid;
            }

            public void setStudentid(String studentid) {
                this.studentid = studentid;
            }

            public String getSubjects() {
                return subjects;
            }

            public void setSubjects(String subjects) {
                this.subjects = subjects;
            }

            public String getIsEscorted() {
                return isEscorted;
            }

            public void setIsEscorted(String isEscorted) {
                this.isEscorted = isEscorted;
            }

            public String getStartAdd() {
                return startAdd;
            }

            public void setStartAdd(String startAdd) {
                this.startAdd = startAdd;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getStatusSub() {
                return statusSub;
            }

            public void setStatusSub(String statusSub) {
                this.statusSub = statusSub;
            }

            public String getTeaStatus() {
                return teaStatus;
            }

            public void setTeaStatus(String teaStatus) {
                this.teaStatus = teaStatus;
            }

            public String getOrderStatusTeaDesc() {
                return orderStatusTeaDesc;
            }

            public void setOrderStatusTeaDesc(String orderStatusTeaDesc) {
                this.orderStatusTeaDesc = orderStatusTeaDesc;
            }

            public String getOrderStatusStuDesc() {
                return orderStatusStuDesc;
            }

            public void setOrderStatusStuDesc(String orderStatusStuDesc) {
                this.orderStatusStuDesc = orderStatusStuDesc;
            }

            public String getTestTime() {
                return testTime;
            }

            public void setTestTime(String testTime) {
                this.testTime = testTime;
            }

            public String getTestAdd() {
                return testAdd;
            }

            public void setTestAdd(String testAdd) {
                this.testAdd = testAdd;
            }

            public String getOperDate() {
                return operDate;
            }

            public void setOperDate(String operDate) {
                this.operDate = operDate;
            }

            public String getOperDateText() {
                return operDateText;
            }

            public void setOperDateText(String operDateText) {
                this.operDateText = operDateText;
            }

            public String getOperDateTexts() {
                return operDateTexts;
            }

            public void setOperDateTexts(String operDateTexts) {
                this.operDateTexts = operDateTexts;
            }

            public String getStartdate() {
                return startdate;
            }

            public void setStartdate(String startdate) {
                this.startdate = startdate;
            }

            public String getEnddate() {
                return enddate;
            }

            public void setEnddate(String enddate) {
                this.enddate = enddate;
            }

            public String getTeacherid() {
                return teacherid;
            }

            public void setTeacherid(String teacherid) {
                this.teacherid = teacherid;
            }

            public String getAttuaDate() {
                return attuaDate;
            }

            public void setAttuaDate(String attuaDate) {
                this.attuaDate = attuaDate;
            }

            public String getAttuaStart() {
                return attuaStart;
            }

            public void setAttuaStart(String attuaStart) {
                this.attuaStart = attuaStart;
            }

            public String getAttuaEnd() {
                return attuaEnd;
            }

            public void setAttuaEnd(String attuaEnd) {
                this.attuaEnd = attuaEnd;
            }

            public String getLengths() {
                return lengths;
            }

            public void setLengths(String lengths) {
                this.lengths = lengths;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getIsCard() {
                return isCard;
            }

            public void setIsCard(String isCard) {
                this.isCard = isCard;
            }

            public String getCarDesc() {
                return carDesc;
            }

            public void setCarDesc(String carDesc) {
                this.carDesc = carDesc;
            }

            public String getComments() {
                return comments;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getIsRead() {
                return isRead;
            }

            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getCreatedate() {
                return createdate;
            }

            public void setCreatedate(String createdate) {
                this.createdate = createdate;
            }

            public String getUpdatedate() {
                return updatedate;
            }

            public void setUpdatedate(String updatedate) {
                this.updatedate = updatedate;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public String getUpdator() {
                return updator;
            }

            public void setUpdator(String updator) {
                this.updator = updator;
            }

            public String getRegisterId() {
                return registerId;
            }

            public void setRegisterId(String registerId) {
                this.registerId = registerId;
            }

            public String getStuNo() {
                return stuNo;
            }

            public void setStuNo(String stuNo) {
                this.stuNo = stuNo;
            }

            public String getTeaNo() {
                return teaNo;
            }

            public void setTeaNo(String teaNo) {
                this.teaNo = teaNo;
            }

            /**
             * Reads only the platorm field; getPlatForm further down reads a different field.
             */
            public String getPlatorm() {
                return platorm;
            }

            public void setPlatorm(String platorm) {
                this.platorm = platorm;
            }

            public String getSubjectDesc() {
                return subjectDesc;
            }

            public void setSubjectDesc(String subjectDesc) {
                this.subjectDesc = subjectDesc;
            }

            public String getOrderStatusDesc() {
                return orderStatusDesc;
            }

            public void setOrderStatusDesc(String orderStatusDesc) {
                this.orderStatusDesc = orderStatusDesc;
            }

            public String getOrderTypeDesc() {
                return orderTypeDesc;
            }

            public void setOrderTypeDesc(String orderTypeDesc) {
                this.orderTypeDesc = orderTypeDesc;
            }

            public String getIsEscortedDesc() {
                return isEscortedDesc;
            }

            public void setIsEscortedDesc(String isEscortedDesc) {
                this.isEscortedDesc = isEscortedDesc;
            }

            public String getStuName() {
                return stuName;
            }

            public void setStuName(String stuName) {
                this.stuName = stuName;
            }

            public String getTeaName() {
                return teaName;
            }

            public void setTeaName(String teaName) {
                this.teaName = teaName;
            }

            public String getTestTimeText() {
                return testTimeText;
            }

            public void setTestTimeText(String testTimeText) {
                this.testTimeText = testTimeText;
            }

            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public String getOrderStatusType() {
                return orderStatusType;
            }

            public void setOrderStatusType(String orderStatusType) {
                this.orderStatusType = orderStatusType;
            }

            public String getAttuaDateText() {
                return attuaDateText;
            }

            public void setAttuaDateText(String attuaDateText) {
                this.attuaDateText = attuaDateText;
            }

            public String getTeaComments() {
                return teaComments;
            }

            public void setTeaComments(String teaComments) {
                this.teaComments = teaComments;
            }

            public String getAttuaDateStr() {
                return attuaDateStr;
            }

            public void setAttuaDateStr(String attuaDateStr) {
                this.attuaDateStr = attuaDateStr;
            }

            public String getLengthStr() {
                return lengthStr;
            }

            public void setLengthStr(String lengthStr) {
                this.lengthStr = lengthStr;
            }

            public String getDiscous() {
                return discous;
            }

            public void setDiscous(String discous) {
                this.discous = discous;
            }

            public String getCommentsDis() {
                return commentsDis;
            }

            public void setCommentsDis(String commentsDis) {
                this.commentsDis = commentsDis;
            }

            public String getIsSubmit() {
                return isSubmit;
            }

            public void setIsSubmit(String isSubmit) {
                this.isSubmit = isSubmit;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getIsSend() {
                return isSend;
            }

            public void setIsSend(String isSend) {
                this.isSend = isSend;
            }

            /**
             * Reads platForm, not platorm, so each of the two getters returns whatever was last
             * given to its own setter.
             */
            public String getPlatForm() {
                return platForm;
            }

            public void setPlatForm(String platForm) {
                this.platForm = platForm;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getInvoice() {
                return invoice;
            }

            public void setInvoice(String invoice) {
                this.invoice = invoice;
            }

            public String getIsflag() {
                return isflag;
            }

            public void setIsflag(String isflag) {
                this.isflag = isflag;
            }

            public String getRestTime() {
                return restTime;
            }

            public void setRestTime(String restTime) {
                this.restTime = restTime;
            }

            public String getStuPhone() {
                return stuPhone;
            }

            public void setStuPhone(String stuPhone) {
                this.stuPhone = stuPhone;
            }

            public String getCarNo() {
                return carNo;
            }

            public void setCarNo(String carNo) {
                this.carNo = carNo;
            }

            public String getExamResult() {
                return examResult;
            }

            public void setExamResult(String examResult) {
                this.examResult = examResult;
            }

            /**
             * Returned as stored; it is not recalculated from amount, settleAmount or any discount
             * field.
             */
            public String getAmountSum() {
                return amountSum;
            }

            public void setAmountSum(String amountSum) {
                this.amountSum = amountSum;
            }

            /**
             * Like amount, this is text that a caller must parse before using it in a sum or
             * comparison, and a null value fails at that parse.
             */
            public String getSettleAmount() {
                return settleAmount;
            }

            public void setSettleAmount(String settleAmount) {
                this.settleAmount = settleAmount;
            }
        }
    }
}

/*
 * Holds the parsed contents of one order-detail reply as a tree of mutable beans: the outer object
 * carries a message, a status and a DataBean, which in turn holds one OrderBean and a list of
 * TeaBillListBean rows. Every method is a plain accessor, so getters return exactly what was last
 * set and nothing is validated, converted or derived. All scalar values, including amounts, times,
 * coordinates and yes/no flags, are kept as text, so callers must parse them and handle null
 * themselves. The classes share no state beyond the objects they reference, and no call order is
 * needed except setting a value before reading it.
 */
package com.bm.duducoach.bean;

import java.util.List;

/**
 * Top-level holder with a no-argument constructor and a getter/setter pair per field, so it can be
 * built empty and filled property by property. Equality is not overridden, so two instances with
 * the same contents still compare unequal under equals; compare field values instead.
 */
public class OrderDetailBean {

    /**
     * Free text sent alongside the status; kept as given and may be null when the reply lacks it.
     */
    private String msg;
    /**
     * Null until setData is called, so callers reaching into getData().getOrder() must check each
     * level first.
     */
    private DataBean data;
    /**
     * Kept as a String rather than a number or enum, so a check against an expected code must use
     * equals; == compares references and can fail even when the text matches.
     */
    private String status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the same DataBean instance that was stored, so changes made through it are visible
     * to every other holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested class, so it can be created without an OrderDetailBean instance; it groups one
     * order with the list of bill rows that belong to the same reply.
     */
    public static class DataBean {

        /**
         * Text value kept beside the order rather than inside it; nothing here ties it to any
         * OrderBean field.
         */
        private String actuaMin;
        private OrderBean order;
        /**
         * Stays null when no list was set, which is different from an empty list; loop over it
         * only after a null check.
         */
        private List<TeaBillListBean> teaBillList;

        public String getActuaMin() {
            return actuaMin;
        }

        public void setActuaMin(String actuaMin) {
            this.actuaMin = actuaMin;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * Hands back the stored list itself, not a copy, so adding or removing rows through the
         * result changes this bean's contents.
         */
        public List<TeaBillListBean> getTeaBillList() {
            return teaBillList;
        }

        /**
         * Stores the caller's list reference directly; later changes the caller makes to that list
         * show up here as well.
         */
        public void setTeaBillList(List<TeaBillListBean> teaBillList) {
            this.teaBillList = teaBillList;
        }

        /**
         * Flat record of one order; every field is a String and each accessor only reads or writes
         * its own field, so related fields such as a code and its description are never kept in
         * step by this class.
         */
        public static class OrderBean {

            /**
             * The order status is spread over several independent fields: orderStatusType,
             * orderStatus, statusSub, teaStatus and the three description fields. Setting one
             * leaves the others unchanged, so a producer that updates the status must set every
             * field that readers rely on.
             */
            private String orderStatusType;
            private String isVip;
            private String registerId;
            private String stuNo;
            private String teaNo;
            private String createdate;
            private String orderType;
            private String orderStatusDesc;
            private String orderTypeDesc;
            private String isEscortedDesc;
            private String isRead;
            private String reason;
            private String creator;
            private String updator;
            private String updatedate;
            /**
             * id and orderNo are separate text values; nothing here requires them to match or be
             * unique.
             */
            private String id;
            private String orderNo;
            private String submitdate;
            private String studentid;
            private String subjects;
            private String isEscorted;
            private String startAdd;
            private String teaComments;
            private String teacherid;
            private String orderStatus;
            private String statusSub;
            private String teaStatus;
            private String testTime;
            private String testAdd;
            /**
             * attuaDate, attuaStart and attuaEnd are raw text with no format check; a start later
             * than the end is stored as given, and parsing is left to the caller.
             */
            private String attuaDate;
            private String attuaStart;
            private String attuaEnd;
            /**
             * lengths and lengthStr (declared further down) are separate fields; setting one does
             * not fill in the other.
             */
            private String lengths;
            /**
             * amount, amountSum and settleAmount are three unrelated strings; none is computed
             * from another, so for example amount "100" and amountSum "80" can sit side by side.
             */
            private String amount;
            private String isCard;
            private String carDesc;
            private String comments;
            private String subjectDesc;
            /**
             * Distinct from platForm declared further down: the two names differ by one letter and
             * case, each has its own getter and setter, and writing one leaves the other null.
             */
            private String platorm;
            private String teaName;
            private String attuaDateText;
            private String testTimeText;
            /**
             * operDate, operDateText, operDateTexts and operDateTime are four independent text
             * fields; none is formatted from another, so a caller wanting a display form must set
             * or read that field directly.
             */
            private String operDate;
            private String operDateText;
            private String lengthStr;

            /**
             * discous and commentsDis are plain text kept beside amount and comments with no link
             * between them.
             */
            private String discous;
            private String commentsDis;

            private String phone;
            private String isSend;
            /**
             * Independent of platorm above; see the accessors getPlatForm and getPlatorm for the
             * two separate properties.
             */
            private String platForm;
            private String body;
            private String subject;
            private String invoice;
            private String isflag;
            private String restTime;
            private String stuPhone;
            private String carNo;
            private String examResult;
            private String stuName;
            private String operDateTexts;
            private String startdate;
            private String enddate;
            private String operDateTime;
            private String  url;
            private String  amountSum;
            /**
             * Latitude and longitude arrive as text; Double.parseDouble on these throws
             * NullPointerException when the field is null and NumberFormatException when it is
             * empty or not numeric.
             */
            private String startLatit;
            private String startLongit;
            /**
             * Shares its name with TeaBillListBean.endTime but is a separate field on a separate
             * class; the two values are not compared or synchronised anywhere here.
             */
            private String endTime;
            private String attuaDateStr;
            private String isSubmit;
            private String settleAmount;
            private String orderStatusStuDesc;
            private String orderStatusTeaDesc;

            /**
             * Accessors are not in declaration order; order has no effect on behaviour, since each
             * pair touches only its own field.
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

            public String getOperDateTime() {
                return operDateTime;
            }

            public void setOperDateTime(String operDateTime) {
                this.operDateTime = operDateTime;
            }

            /**
             * Returns the raw identifier text; null if the reply had none, so do not use it as a
             * map key without a check.
             */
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

            /**
             * Returns the raw status code as text; comparisons need equals, and a null result
             * means the field was never set.
             */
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

            /**
             * Returns lengths only; a formatted form, if present, lives in lengthStr and is read
             * through getLengthStr.
             */
            public String getLengths() {
                return lengths;
            }

            public void setLengths(String lengths) {
                this.lengths = lengths;
            }

            /**
             * No numeric parsing here; a value such as "12.50" stays text and must be converted
             * with a decimal parser by the caller, which throws on null or blank input.
             */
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
             * Under JavaBeans naming this getter exposes a property called platorm, while
             * getPlatForm exposes platForm; tools that bind by property name treat them as two
             * unrelated properties.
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

            /**
             * Because the field is a String, this is a normal getter and the bean property is
             * named isVip, not vip; renaming the method would change that property name.
             */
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


            /**
             * attuaDateStr is a third date field beside attuaDate and attuaDateText; reading one
             * tells nothing about the others.
             */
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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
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
             * Reads platForm, not platorm; a caller that sets one and reads the other gets null.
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

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * Returns amountSum as stored; it is not recomputed from amount or from any
             * TeaBillListBean rows.
             */
            public String getAmountSum() {
                return amountSum;
            }

            public void setAmountSum(String amountSum) {
                this.amountSum = amountSum;
            }

            /**
             * settleAmount is its own text value; nothing here checks it against amount or
             * amountSum.
             */
            public String getSettleAmount() {
                return settleAmount;
            }

            public void setSettleAmount(String settleAmount) {
                this.settleAmount = settleAmount;
            }

            /**
             * orderStatusStuDesc and orderStatusTeaDesc are separate descriptions of the same
             * order; each may be set while the other is null.
             */
            public String getOrderStatusStuDesc() {
                return orderStatusStuDesc;
            }

            public void setOrderStatusStuDesc(String orderStatusStuDesc) {
                this.orderStatusStuDesc = orderStatusStuDesc;
            }

            public String getOrderStatusTeaDesc() {
                return orderStatusTeaDesc;
            }

            public void setOrderStatusTeaDesc(String orderStatusTeaDesc) {
                this.orderStatusTeaDesc = orderStatusTeaDesc;
            }
        }

        /**
         * One row of the teaBillList held by DataBean; like OrderBean, every field is a String and
         * each accessor touches only its own field, so rows carry no link back to their order.
         */
        public static class TeaBillListBean {

            private String id;
            /**
             * Kept as text, so sorting rows by it compares strings, not numbers; for example "10"
             * sorts before "9" unless the caller parses the values first.
             */
            private String timeSort;
            /**
             * startTime and endTime are stored without any check that the start precedes the end
             * or that either is well formed.
             */
            private String startTime;
            private String endTime;
            /**
             * Flag kept as text rather than boolean; callers must compare against the expected
             * string with equals and treat null as unset.
             */
            private String isWeek;
            /**
             * amount and percen are independent strings; no total is derived from them here, so
             * any calculation combining them is up to the caller after parsing.
             */
            private String amount;
            private String percen;
            private String createdate;
            private String updatedate;
            private String creator;
            private String updator;
            /**
             * Separate from OrderBean.isVip; a row and its order can carry different values.
             */
            private String isVip;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTimeSort() {
                return timeSort;
            }

            public void setTimeSort(String timeSort) {
                this.timeSort = timeSort;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getIsWeek() {
                return isWeek;
            }

            public void setIsWeek(String isWeek) {
                this.isWeek = isWeek;
            }

            /**
             * Returns the row's amount as raw text, distinct from OrderBean.getAmount; summing
             * rows requires parsing each value and skipping or rejecting nulls.
             */
            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getPercen() {
                return percen;
            }

            public void setPercen(String percen) {
                this.percen = percen;
            }

            public String getCreatedate() {
                return createdate;
            }

            public void setCreatedate(String createdate) {
                this.createdate = createdate;
            }

            /**
             * Audit text is stored as given; no field here is set automatically on create or
             * update.
             */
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

            /**
             * Bean property name is isVip because the getter returns a String; serialisers that
             * follow JavaBeans naming use that exact name.
             */
            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }
        }
    }
}

/*
 * Keeps one shared set of user string fields (login ID, role, sec key, names, contact and address
 * fields and more) for the whole process. getInstance creates the single instance lazily and hands
 * the same object to every caller, so a value set on one screen is seen by all others. Setters
 * overwrite in place and nothing resets the fields, so values last until replaced or until the
 * process ends. Only getInstance is synchronized, not the getters and setters.
 */
package com.bh.earnmoneytask.constest;

public class UserSingleton {
    /**
     * These three start as empty strings, so their getters return null only if a caller stores
     * null.
     */
    private String str_LoginID = "";
    private String Userrole = "";
    private String SecKey = "";

    /**
     * Created on the first getInstance call and never replaced.
     */
    private static UserSingleton mInstance = null;

    /**
     * Only FirstName, LastName and Branch are set to empty strings here. Every other field in the
     * group below stays null until its setter runs.
     */
    private UserSingleton() {
        setFirstName("");
        setLastName("");
        setBranch("");
    }

    /**
     * Synchronized so two threads calling at once cannot each build a separate instance.
     */
    public static synchronized UserSingleton getInstance() {
        if (null == mInstance) {
            mInstance = new UserSingleton();
        }
        return mInstance;
    }

    public String getStr_LoginID() {
        return str_LoginID;
    }

    public void setStr_LoginID(String str_LoginID) {
        this.str_LoginID = str_LoginID;
    }

    /**
     * Reads the Userrole field; the accessor and field names differ but hold the same value.
     */
    public String getStr_UserRole() {
        return Userrole;
    }

    public void setStr_UserRole(String str_Userrole) {
        this.Userrole = str_Userrole;
    }



    public String getStr_SecKey() {
        return SecKey;
    }

    public void setStr_SecKey(String str_SecKey) {
        this.SecKey = str_SecKey;
    }

    /**
     * Plain storage with one getter and one setter each; no setter validates or trims its input.
     */
    private String FirstName,
            LastName,
            Branch,
            Mobile,
            EMail,
            GAddress1,
            GAddress2,
            GAddress3,
            GCITY,
            GState,
            GPincode,
            GNominee,
            Cash,
            fo,
            nsecurr,
            mcxsx,
            Commodity,
            rolename,
            ExtDemat;

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String strFirstName) {
        this.FirstName = strFirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String strLastName) {
        this.LastName = strLastName;
    }

    public String getBranch() {
        return Branch;
    }

    public void setBranch(String strBranch) {
        this.Branch = strBranch;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String strMobile) {
        this.Mobile = strMobile;
    }

    public String getEMail() {
        return EMail;
    }

    public void setEMail(String strEMail) {
        this.EMail = strEMail;
    }

    public String getGAddress1() {
        return GAddress1;
    }

    public void setGAddress1(String strGAddress1) {
        this.GAddress1 = strGAddress1;
    }

    public String getGAddress2() {
        return GAddress2;
    }

    public void setGAddress2(String strGAddress2) {
        this.GAddress2 = strGAddress2;
    }

    public String getGAddress3() {
        return GAddress3;
    }

    public void setGAddress3(String strGAddress3) {
        this.GAddress3 = strGAddress3;
    }

    public String getGCITY() {
        return GCITY;
    }

    public void setGCITY(String strGCITY) {
        this.GCITY = strGCITY;
    }

    public String getGState() {
        return GState;
    }

    public void setGState(String strGState) {
        this.GState = strGState;
    }

    public String getGPincode() {
        return GPincode;
    }

    public void setGPincode(String strGPincode) {
        this.GPincode = strGPincode;
    }

    public String getGNominee() {
        return GNominee;
    }

    public void setGNominee(String strGNominee) {
        this.GNominee = strGNominee;
    }

    public String getCash() {
        return Cash;
    }

    public void setCash(String strCash) {
        this.Cash = strCash;
    }

    public String getFo() {
        return fo;
    }

    public void setFo(String strfo) {
        this.fo = strfo;
    }


    public String getNsecurr() {
        return nsecurr;
    }

    public void setNsecurr(String strnsecurr) {
        this.nsecurr = strnsecurr;
    }

    public String getMcxsx() {
        return mcxsx;
    }

    public void setMcxsx(String strmcxsx) {
        this.mcxsx = strmcxsx;
    }

    public String getCommodity() {
        return Commodity;
    }

    public void setCommodity(String strCommodity) {
        this.Commodity = strCommodity;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String strrolename) {
        this.rolename = strrolename;
    }

    /**
     * Accessor pair named ExternalDemat that reads and writes the ExtDemat field.
     */
    public String getExternalDemat() {
        return ExtDemat;
    }

    public void setExternalDemat(String GExtDemat) {
        this.ExtDemat = GExtDemat;
    }

}

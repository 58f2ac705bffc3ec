/*
 * Mutable holder for one comment and an optional admin reply, filled through setters and read by
 * comment_adapter. The flag is kept as a string, and comment_adapter shows the reply only when it
 * equals "true". Unset fields keep Java defaults: null for the strings and 0 for both ids.
 */
package com.zenneria.Salam2017;

public class comment_info {
    /**
     * Reply fields, which comment_adapter reads only when flag is "true".
     */
    private String admin_comment_date,admin_comment_txt,admin_comment_user;
    private int admin_comment_id,comment_id;
    private String comment_date,comment_txt,comment_user;
    /**
     * flag must be set before the item reaches comment_adapter, which calls equals on it. token is
     * stored and returned unchanged.
     */
    private String flag,token;

    public void setToken(String token){
        this.token=token;
    }
    public String getToken(){
        return token;
    }

    public void setFlag(String flag){
        this.flag=flag;
    }

    public String getFlag(){
        return flag;
    }
    public void setAdmin_comment_date(String comm_date1){
        admin_comment_date=comm_date1;
    }
    public void setAdmin_comment_id(int comm_id1){
        admin_comment_id=comm_id1;
    }
    public void setAdmin_comment_txt(String comm_txt1){
        admin_comment_txt=comm_txt1;
    }
    public void setAdmin_comment_user(String comm_user1){
        admin_comment_user=comm_user1;
    }

    public int getAdmin_comment_id(){
        return admin_comment_id;
    }
    public String getAdmin_comment_date(){
        return admin_comment_date;
    }

    public String getAdmin_comment_txt(){
        return admin_comment_txt;
    }
    public String getAdmin_comment_user(){
        return admin_comment_user;
    }

    public void setComment_date(String comment_date1){
        comment_date=comment_date1;
    }
    public void setComment_id(int comm_id){
        comment_id=comm_id;
    }
    public void setComment_txt(String comm_txt){
        comment_txt=comm_txt;
    }
    public void setComment_user(String comm_user){
        comment_user=comm_user;
    }

    public int getComment_id(){
        return comment_id;
    }
    public String getComment_date(){
        return comment_date;
    }
    public String getComment_txt(){
        return comment_txt;
    }
    public String getComment_user(){
        return comment_user;
    }


}

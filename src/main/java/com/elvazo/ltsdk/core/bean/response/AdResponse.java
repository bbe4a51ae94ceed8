package com.elvazo.ltsdk.core.bean.response;

import java.util.List;

/**
 * The ad part of the server's answer: seatbid holds the bids, nbr and msg say why there is none.
 */
public class AdResponse {
    private List<Seatbid> seatbid;
    private int nbr;
    private String msg;

    public List<Seatbid> getSeatbid() {
        return seatbid;
    }

    public int getNbr() {
        return nbr;
    }

    public String getMsg() {
        return msg;
    }

    public static class Seatbid {
        private List<Bid> bid;

        public List<Bid> getBid() {
            return bid;
        }
    }
}

/*
 * Single process-wide holder, reached through instance, whose billing list starts empty.
 */
package app.ads.config;

import engine.app.server.v2.Billing;

import java.util.ArrayList;

public class BillingHolder {
    public static final BillingHolder instance = new BillingHolder();
    public ArrayList<Billing> billingList = new ArrayList<>();
}

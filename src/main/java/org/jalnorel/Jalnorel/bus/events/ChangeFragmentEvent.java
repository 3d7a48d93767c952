/*
 * Asks for a switch between the list and details fragments, optionally with a recommendation; both
 * fields keep setters, so the event can be changed after it is built.
 */
package org.jalnorel.Jalnorel.bus.events;

import org.jalnorel.Jalnorel.model.resources.Recommendation;

public class ChangeFragmentEvent {

    /**
     * Values for mFragment; neither the constructors nor the setter check them.
     */
    public static final int LIST_FRAGMENT = 0;
    public static final int DETAILS_FRAGMENT = 1;
    public static final String RECOMMENDATION_ARG = "recommendation_argument";

    private int mFragment;
    /**
     * Stays null when the one-argument constructor is used.
     */
    private Recommendation mRecommendation = null;

    public ChangeFragmentEvent(int fragment) {
        mFragment = fragment;
    }

    public ChangeFragmentEvent(int fragment, Recommendation recommendation) {
        mFragment = fragment;
        mRecommendation = recommendation;
    }

    public int getFragment() {
        return mFragment;
    }

    public void setFragment(int fragment) {
        this.mFragment = fragment;
    }

    public Recommendation getRecommendation() {
        return mRecommendation;
    }

    public void setRecommendation(Recommendation recommendation) {
        mRecommendation = recommendation;
    }
}

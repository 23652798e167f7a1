/*
 * Keeps static slots for fifteen ad placements and passes activity lifecycle events to those that
 * exist: onActivityStart calls onAttach, onActivityResume calls onResume and onActivityPause calls
 * onPause, each in slot order, skipping null slots. As an AdLifecycle it also walks a fallback
 * index: resetFallbackIndex sets it to 0 and getNextFallbackNetwork advances it and searches for a
 * placement to fill a view in the given container. Since all state is static, every instance
 * shares the index and the placements. Only getNextFallbackNetwork creates a placement, and only
 * on its debug path; validateNetworks, checkNetworks and clearNetworks have empty bodies.
 */
package com.mivorio.dev527934.app492416;

import android.app.Activity;
import android.view.View;

public final class FallbackManager implements AdLifecycle {

    /**
     * Compile-time constants; with debugEnabled false the debug branch of getNextFallbackNetwork
     * is never taken, and testMode is not read in this class.
     */
    private static final boolean debugEnabled = false;
    private static final boolean testMode = false;


    /**
     * Shared by all instances; 0 means no fallback has been tried since the last reset.
     */
    private static int currentFallbackIndex = 0;

    /**
     * With debugEnabled false this is max(0, 9) = 9, and with it true max(1, 9) is still 9; it
     * bounds the index search.
     */
    private static final int maxFallbackIndex = Math.max(debugEnabled ? 1 : 0, 9);

    /**
     * Each slot holds at most one placement, and every lifecycle method skips a null slot; the
     * trailing numbers are slot positions.
     */
    private static PrimaryNetwork primaryNetwork; // 1
    private static SecondaryNetwork secondaryNetwork; // 2
    private static TertiaryNetwork tertiaryNetwork; // 3
    private static QuaternaryNetwork quaternaryNetwork; // 4
    private static FallbackNetworkFive fallbackNetworkFive; // 5
    private static FallbackNetworkSix fallbackNetworkSix; // 6
    private static LeadBoltNetwork leadBoltNetwork; // 7
    private static FallbackNetworkEight fallbackNetworkEight; // 8
    private static FallbackNetworkNine fallbackNetworkNine; // 9
    private static FallbackNetworkTen fallbackNetworkTen; // 10
    /**
     * Slot 11 is typed EmptyAdPlacement, so whatever it holds shows nothing.
     */
    private static EmptyAdPlacement fallbackNetworkEleven; // 11
    private static FallbackNetworkTwelve fallbackNetworkTwelve; // 12
    private static FallbackNetworkThirteen fallbackNetworkThirteen; // 13
    private static FallbackNetworkFourteen fallbackNetworkFourteen; // 14
    private static FallbackNetworkFifteen fallbackNetworkFifteen; // 15

    private static int networkIndex1 = -1; // 1
    private static int networkIndex2 = -1; // 2
    private static int networkIndex3 = -1; // 3
    private static int networkIndex4 = -1; // 4
    private static int networkIndex5 = -1; // 5
    private static int networkIndex6 = -1; // 6
    private static int networkIndex7 = 0; // 7
    private static int networkIndex8 = -1; // 8
    private static int networkIndex9 = -1; // 9
    private static int networkIndex10 = -1; // 10
    private static int networkIndex11 = -1; // 11
    private static int networkIndex12 = -1; // 12
    private static int networkIndex13 = -1; // 13
    private static int networkIndex14 = -1; // 14
    private static int networkIndex15 = -1; // 15
    private static int networkIndex16 = -1; // 16
    private static int networkIndex17 = -1; // 17
    private static int networkIndex18 = -1; // 18
    private static int networkIndex19 = -1; // 19
    private static int networkIndex20 = -1; // 20
    private static int networkIndex21 = -1; // 21
    private static int networkIndex22 = -1; // 22
    private static int networkIndex23 = -1; // 23
    private static int networkIndex24 = -1; // 24
    private static int networkIndex25 = -1; // 25
    private static int networkIndex26 = -1; // 26
    private static int networkIndex27 = -1; // 27
    private static int networkIndex28 = -1; // 28
    private static int networkIndex29 = -1; // 29
    private static int networkIndex30 = -1; // 30

    private static boolean networkEnabled = false;

    /**
     * Slots are visited from 1 to 15; a placement created later, e.g. in getNextFallbackNetwork,
     * gets its first onAttach only at the next start.
     */
    static void onActivityStart(Activity activity) {
        if (primaryNetwork != null) {
            primaryNetwork.onAttach(activity);
        }
        if (secondaryNetwork != null) {
            secondaryNetwork.onAttach(activity);
        }
        if (tertiaryNetwork != null) {
            tertiaryNetwork.onAttach(activity);
        }
        if (quaternaryNetwork != null) {
            quaternaryNetwork.onAttach(activity);
        }
        if (fallbackNetworkFive != null) {
            fallbackNetworkFive.onAttach(activity);
        }
        if (fallbackNetworkSix != null) {
            fallbackNetworkSix.onAttach(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onAttach(activity);
        }
        if (fallbackNetworkEight != null) {
            fallbackNetworkEight.onAttach(activity);
        }
        if (fallbackNetworkNine != null) {
            fallbackNetworkNine.onAttach(activity);
        }
        if (fallbackNetworkTen != null) {
            fallbackNetworkTen.onAttach(activity);
        }
        if (fallbackNetworkEleven != null) {
            fallbackNetworkEleven.onAttach(activity);
        }
        if (fallbackNetworkTwelve != null) {
            fallbackNetworkTwelve.onAttach(activity);
        }
        if (fallbackNetworkThirteen != null) {
            fallbackNetworkThirteen.onAttach(activity);
        }
        if (fallbackNetworkFourteen != null) {
            fallbackNetworkFourteen.onAttach(activity);
        }
        if (fallbackNetworkFifteen != null) {
            fallbackNetworkFifteen.onAttach(activity);
        }
    }

    static void validateNetworks() {
    }

    /**
     * Same slot order as onActivityStart; the base onResume is empty, so only placements that
     * override it react.
     */
    static void onActivityResume(Activity activity) {
        if (primaryNetwork != null) {
            primaryNetwork.onResume(activity);
        }
        if (secondaryNetwork != null) {
            secondaryNetwork.onResume(activity);
        }
        if (tertiaryNetwork != null) {
            tertiaryNetwork.onResume(activity);
        }
        if (quaternaryNetwork != null) {
            quaternaryNetwork.onResume(activity);
        }
        if (fallbackNetworkFive != null) {
            fallbackNetworkFive.onResume(activity);
        }
        if (fallbackNetworkSix != null) {
            fallbackNetworkSix.onResume(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onResume(activity);
        }
        if (fallbackNetworkEight != null) {
            fallbackNetworkEight.onResume(activity);
        }
        if (fallbackNetworkNine != null) {
            fallbackNetworkNine.onResume(activity);
        }
        if (fallbackNetworkTen != null) {
            fallbackNetworkTen.onResume(activity);
        }
        if (fallbackNetworkEleven != null) {
            fallbackNetworkEleven.onResume(activity);
        }
        if (fallbackNetworkTwelve != null) {
            fallbackNetworkTwelve.onResume(activity);
        }
        if (fallbackNetworkThirteen != null) {
            fallbackNetworkThirteen.onResume(activity);
        }
        if (fallbackNetworkFourteen != null) {
            fallbackNetworkFourteen.onResume(activity);
        }
        if (fallbackNetworkFifteen != null) {
            fallbackNetworkFifteen.onResume(activity);
        }
    }

    static void checkNetworks() {
    }

    /**
     * Mirrors onActivityResume in the same slot order.
     */
    static void onActivityPause(Activity activity) {
        if (primaryNetwork != null) {
            primaryNetwork.onPause(activity);
        }
        if (secondaryNetwork != null) {
            secondaryNetwork.onPause(activity);
        }
        if (tertiaryNetwork != null) {
            tertiaryNetwork.onPause(activity);
        }
        if (quaternaryNetwork != null) {
            quaternaryNetwork.onPause(activity);
        }
        if (fallbackNetworkFive != null) {
            fallbackNetworkFive.onPause(activity);
        }
        if (fallbackNetworkSix != null) {
            fallbackNetworkSix.onPause(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onPause(activity);
        }
        if (fallbackNetworkEight != null) {
            fallbackNetworkEight.onPause(activity);
        }
        if (fallbackNetworkNine != null) {
            fallbackNetworkNine.onPause(activity);
        }
        if (fallbackNetworkTen != null) {
            fallbackNetworkTen.onPause(activity);
        }
        if (fallbackNetworkEleven != null) {
            fallbackNetworkEleven.onPause(activity);
        }
        if (fallbackNetworkTwelve != null) {
            fallbackNetworkTwelve.onPause(activity);
        }
        if (fallbackNetworkThirteen != null) {
            fallbackNetworkThirteen.onPause(activity);
        }
        if (fallbackNetworkFourteen != null) {
            fallbackNetworkFourteen.onPause(activity);
        }
        if (fallbackNetworkFifteen != null) {
            fallbackNetworkFifteen.onPause(activity);
        }
    }

    static void clearNetworks() {

    }

    @Override
    public final void resetFallbackIndex() {
        currentFallbackIndex = 0;
    }

    @Override
    public final void getNextFallbackNetwork(final Activity activity, final View fallbackContainer) {
        // A null container makes the call a no-op, and the index is not advanced.
        if (fallbackContainer != null) {

            // The shared index moves up by one on each call before the search, e.g. 0 to 1, then 1
            // to 2 on the next call, whether or not a placement is found.
            int nextIndex = currentFallbackIndex + 1;
            currentFallbackIndex = nextIndex;
            AdPlacement network;
            while (true) {
                // The search ends with no placement once nextIndex passes maxFallbackIndex;
                // starting from 1 that is reached at 10.
                if (nextIndex > maxFallbackIndex) {
                    network = null;
                    break;
                }
                // Only LeadBolt is available as a fallback, and only in debug mode
                if (!debugEnabled || nextIndex != -1) {
                    nextIndex++;
                    continue;
                }
                // On a match the shared index records where the placement was found, so the next
                // call resumes just after it.
                currentFallbackIndex = nextIndex;
                // The placement is created on first use and then reused from its slot.
                if (leadBoltNetwork == null) {
                    leadBoltNetwork = new LeadBoltNetwork();
                }
                network = leadBoltNetwork;
                break;
            }
            if (network != null) {
                // The placement reports back to this manager and is marked as shown before its
                // view is filled.
                network.callback = this;
                network.isShown = true;
            }
            if (network != null && fallbackContainer != null) {
                // show in view
                View view = ViewUtils.findChildView(fallbackContainer, network.getLayoutId());
                if (view != null) {
                    network.showInView(activity, view);
                }
            }
        }
    }
}

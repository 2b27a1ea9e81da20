/*
 * Tracks pointers 0 and 1 of a touch gesture from MotionEvents. onTouchEvent keeps, per slot, the
 * previous and latest positions, so the getters report the step between consecutive events and the
 * vector between fingers; slots empty on lift. Stored vectors are reused through copyFrom, so
 * returned points change with later events.
 */
package com.bravono.utils;

import android.view.MotionEvent;

public class TouchTracker {
    private final Vector2D[] latestPoints;
    private final Vector2D[] startPoints;

    /**
     * maxFingers sizes both arrays, but onTouchEvent writes slots 0 and 1, so it must be at least
     * 2 once a second finger arrives.
     */
    public TouchTracker(int maxFingers) {
        latestPoints = new Vector2D[maxFingers];
        startPoints = new Vector2D[maxFingers];
    }

    private static Vector2D subtractPoints(Vector2D a, Vector2D b) {
        // Returns b minus a, the vector from a to b, or null when either point is missing.
        if (a != null && b != null) {
            return Vector2D.subtract(b, a);
        } else {
            return null;
        }
    }

    public Vector2D getLatestPoint(int index) {
        // An empty slot yields a new zero vector; otherwise the stored instance itself is
        // returned.
        return latestPoints[index] != null ? latestPoints[index] : new Vector2D();
    }

    public int getPointerCount() {
        int count = 0;

        for (int i = 0; i < latestPoints.length; i++) {
            if (latestPoints[i] != null) {
                count++;
            }
        }

        return count;
    }

    public Vector2D getStartPoint(int index) {
        return startPoints[index] != null ? startPoints[index] : new Vector2D();
    }

    public Vector2D getVector(int fromIndex, int toIndex) {
        // Both pointers at their previous positions if known, else both latest: from (0,0) to
        // (3,4) gives (3,4).
        if (startPoints[fromIndex] != null && startPoints[toIndex] != null) {
            return subtractPoints(startPoints[fromIndex], startPoints[toIndex]);
        } else {
            return subtractPoints(latestPoints[fromIndex], latestPoints[toIndex]);
        }
    }

    public Vector2D getCurrentVector(int fromIndex, int toIndex) {
        return subtractPoints(latestPoints[fromIndex], latestPoints[toIndex]);
    }

    public boolean hasPoint(int index) {
        return latestPoints[index] != null;
    }

    public Vector2D getMovement(int index) {
        Vector2D cur;
        if (hasPoint(index)) {
            // After the first event start holds the previous position, so this is the step since
            // the last event: down at (10,10), move to (15,12) gives (5,2); the first event gives
            // (0,0).
            Vector2D prev = startPoints[index] != null ? startPoints[index] : latestPoints[index];

            cur = Vector2D.subtract(latestPoints[index], prev);
        } else {
            cur = new Vector2D();
        }

        return cur;
    }

    public void onTouchEvent(MotionEvent event) {
        // Masking drops the pointer-index bits, so a lift of any secondary finger reads as
        // ACTION_POINTER_UP.
        int maskedAction = event.getAction() & MotionEvent.ACTION_MASK;
        if (maskedAction != MotionEvent.ACTION_POINTER_UP && maskedAction != MotionEvent.ACTION_UP) {
            if (event.getPointerCount() == 1) {
                Vector2D vector2D = new Vector2D(event.getX(0), event.getY(0));

                if (startPoints[0] == null) {
                    startPoints[0] = new Vector2D(vector2D);
                } else {
                    // Shift the old latest into start before overwriting latest, so start always
                    // trails by one event.
                    if (latestPoints[0] != null) {
                        startPoints[0].copyFrom(latestPoints[0]);
                    }
                }

                if (latestPoints[0] == null) {
                    latestPoints[0] = vector2D;
                } else {
                    latestPoints[0].copyFrom(vector2D);
                }
            } else {
                Vector2D pointOne = new Vector2D(event.getX(0), event.getY(0));

                if (startPoints[0] == null) {
                    startPoints[0] = new Vector2D(pointOne);
                } else {
                    if (latestPoints[0] != null) {
                        startPoints[0].copyFrom(latestPoints[0]);
                    }
                }

                if (latestPoints[0] == null) {
                    latestPoints[0] = pointOne;
                } else {
                    latestPoints[0].copyFrom(pointOne);
                }

                Vector2D distanceVec = new Vector2D(event.getX(1), event.getY(1));

                if (startPoints[1] == null) {
                    startPoints[1] = new Vector2D(distanceVec);
                } else {
                    if (latestPoints[1] != null) {
                        startPoints[1].copyFrom(latestPoints[1]);
                    }
                }

                if (latestPoints[1] == null) {
                    latestPoints[1] = distanceVec;
                } else {
                    latestPoints[1].copyFrom(distanceVec);
                }
            }
        } else {
            if (event.getPointerCount() == 1) {
                latestPoints[0] = null;
                startPoints[0] = null;
            } else {
                latestPoints[0] = null;
                startPoints[0] = null;
                latestPoints[1] = null;
                startPoints[1] = null;
            }
        }
    }
}

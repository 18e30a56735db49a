// Stand-in for com.bumptech.glide.Priority (Glide): how urgent a request is.
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}

package com.google.ads;

/** Stands in for the ads SDK's Ad: something that shows ads. */
public interface Ad {
}

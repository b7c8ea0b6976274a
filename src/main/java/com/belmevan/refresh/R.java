package com.belmevan.refresh;

public final class R {
}

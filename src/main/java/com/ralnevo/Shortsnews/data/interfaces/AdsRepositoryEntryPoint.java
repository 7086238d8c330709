package com.ralnevo.Shortsnews.data.interfaces;

import app.feed.ApiHolder;

/**
 * Entry point of the application component: the ads repository.
 */
public interface AdsRepositoryEntryPoint {
    ApiHolder adsRepository();
}

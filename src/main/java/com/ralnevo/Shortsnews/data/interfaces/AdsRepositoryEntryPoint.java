package com.ralnevo.Shortsnews.data.interfaces;

import app.feed.AdsRepository;

/**
 * Entry point of the application component: the ads repository.
 */
public interface AdsRepositoryEntryPoint {
    AdsRepository adsRepository();
}

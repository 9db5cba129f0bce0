/*
 * Declares the Dagger bindings for core Android dependencies: the application Context, the SQLite
 * backend choice, and interface-to-implementation bindings for the two cache update managers.
 */
package com.privivio.cura.client.core.ioc;

import android.content.Context;

import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.cache.AndroidLockedResourcesCacheUpdateManager;
import com.privivio.cura.client.core.cache.AndroidValueSetCacheUpdateManager;
import com.privivio.cura.client.core.cache.LockedResourcesCacheUpdateManager;
import com.privivio.cura.client.core.cache.ValueSetCacheUpdateManager;
import com.privivio.cura.client.core.database.sqlite.SqliteBackend;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides context for the Core Android dependencies.
 *
 */
@dagger.Module
class AndroidCoreIocContextModule {
	@Provides
	Context provideAndroidContext() {
		return CuraApplication.getApplication();
	}

	@Provides
	SqliteBackend provideSqliteBackend() {
		// Every injection of SqliteBackend receives the REQUERY constant.
		return SqliteBackend.REQUERY;
	}

	@Provides
	@Singleton
	LockedResourcesCacheUpdateManager provideLockedResourcesCacheUpdateManager(AndroidLockedResourcesCacheUpdateManager impl) {
		return impl;
	}

	@Provides
	@Singleton
	ValueSetCacheUpdateManager provideValueSetCacheUpdateManager(AndroidValueSetCacheUpdateManager impl) {
		return impl;
	}
}

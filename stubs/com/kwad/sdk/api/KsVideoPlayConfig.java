// Stand-in for the Kuaishou ad SDK's KsVideoPlayConfig: how an insert ad's video plays.
package com.kwad.sdk.api;

public interface KsVideoPlayConfig {
}

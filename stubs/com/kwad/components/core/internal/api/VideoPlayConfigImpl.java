// Stand-in for the Kuaishou ad SDK's VideoPlayConfigImpl: the default video play config.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsVideoPlayConfig;

public class VideoPlayConfigImpl implements KsVideoPlayConfig {
}

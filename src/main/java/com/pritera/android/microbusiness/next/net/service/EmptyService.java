package com.pritera.android.microbusiness.next.net.service;

import kotlin.f;

@f
public interface EmptyService {
}

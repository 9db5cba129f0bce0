package com.privivio.cura.kotlin.basictypes

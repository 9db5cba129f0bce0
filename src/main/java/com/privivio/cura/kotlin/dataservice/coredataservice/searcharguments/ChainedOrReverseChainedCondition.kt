package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

//marks conditions that handle chained and reverse chained queries
sealed interface ChainedOrReverseChainedCondition : Condition

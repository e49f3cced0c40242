/*
 * Holds one mutable string, `info`, in a data class extending BaseEntity.
 */
package com.zenlazo.learn.app.mine.pay

import com.zenlazo.learn.app.common.base.BaseEntity

data class OrderInfo(var info: String) : BaseEntity()

package app.database.converter

import com.google.gson.reflect.TypeToken
import com.zenlazo.learn.app.dict.common.DComponents
import com.zenlazo.learn.app.dict.common.DExchange
import com.zenlazo.learn.app.dict.common.DInter

/** Gson types of DWord's JSON columns simpleInters, exchange and components. */
class StringListTypeToken : TypeToken<ArrayList<DInter>>()

class ExchangeTypeToken : TypeToken<DExchange>()

class ComponentsTypeToken : TypeToken<DComponents>()

// Stand-in for the teleprompter module's FloatWindowTime event: the remaining free time text.
package com.cxz.teleprnmpter.event

class FloatWindowTime(val text: String?)

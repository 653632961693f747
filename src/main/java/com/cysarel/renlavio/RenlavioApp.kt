package com.cysarel.renlavio

import android.app.Application

/** The application class named by the manifest. */
class RenlavioApp : Application()

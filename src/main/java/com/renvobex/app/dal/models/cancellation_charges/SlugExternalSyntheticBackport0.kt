package com.renvobex.app.dal.models.cancellation_charges

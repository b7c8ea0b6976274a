package es.zenritec.moon.data

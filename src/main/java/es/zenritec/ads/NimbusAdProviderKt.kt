package es.zenritec.ads

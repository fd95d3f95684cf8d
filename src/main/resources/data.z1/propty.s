# start-up properties
set jd|0

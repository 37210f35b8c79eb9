# Stands in for the update server the app asks about new app and firmware versions (Constant:
# UrL.UPDATEINFO_APP and BASEUR_LOG), which can't be had here.
"""GET /update/updateinfo?appid=<id>&lang=<n> answers from updates.json beside this file, read
anew on every request: the entry of that app id, with the release notes in the asked language
first. An unknown app id gets code 404 and no data.

    python3 update_server.py [port] [updates.json]

Listens on 127.0.0.1 only; port 0 (the default) takes a free one. The first line printed is
"listening on 127.0.0.1:<port>". The app is pointed at it with -Dgarbelix.update.port=<port>.
"""
import json
import os
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "updates.json")


def answer(app_id, lang):
    with open(DATA, encoding="utf-8") as f:
        entry = json.load(f).get(app_id)
    if entry is None:
        return {"code": 404, "msg": "unknown appid", "data": None, "type": "", "desc": "", "timestamp": int(time.time() * 1000)}
    notes = entry.get("updateinfo", [])
    notes = [n for n in notes if str(n.get("lang")) == lang] + [n for n in notes if str(n.get("lang")) != lang]
    return {"code": 0, "msg": "ok",
            "data": {"appid": app_id, "version": entry["version"], "updateinfo": notes},
            "type": entry.get("type", ""), "desc": entry.get("desc", ""), "timestamp": int(time.time() * 1000)}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = parse_qs(url.query)
        if url.path != "/update/updateinfo" or "appid" not in query:
            self.send_error(404)
            return
        body = json.dumps(answer(query["appid"][0], query.get("lang", [""])[0])).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 0), Handler)
    print("listening on 127.0.0.1:%d" % server.server_address[1], flush=True)
    server.serve_forever()

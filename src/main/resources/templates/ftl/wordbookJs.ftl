var wordbook = window.wordbook || (window.wordbook = {});
wordbook["${wordbook?js_string}"] = ${wordbookJson};

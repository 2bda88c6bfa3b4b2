insert into Employee values (1, 'Ann', 3, null), (2, 'Bob', 2, 1), (3, 'Cid', 1, 1), (4, 'Dan', 5, 2)
